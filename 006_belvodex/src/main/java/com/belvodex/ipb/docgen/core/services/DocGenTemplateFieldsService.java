package com.belvodex.ipb.docgen.core.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.Messenger;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;

import java.io.InputStream;
import java.util.List;

/**
 * Interface defines operations for parsing and finding document's fields information 
 * 
 */
@CanInvoke
@CanExtend
public interface DocGenTemplateFieldsService {
    
    /**
     * Returns list of fields that are defined in provided {@link DocumentTemplateInfo} instance
     * 
     * @param documentTemplate document template that need te be parsed
     * @return list of {@link FieldMetadata} instances
     */
    public List<FieldMetadata> getTemplateFields(DocumentTemplateInfo documentTemplate);
    
    /**
     * Returns list of fields that are defined in at least one of document template that has provided <code>templateName</code>
     * (if there are several templates with the same name, fields of all such templates will be scanned and returned)
     * 
     * @param templateName - name of document template
     * @return list of {@link FieldMetadata} instances 
     */
    public List<FieldMetadata> getTemplateFields(String templateName);

    /**
     * Give list of fields that are defined in document template that is located on provided path
     *
     * @param path document template path
     * @param documentName document template name here
     * @return
     */
    public List<FieldMetadata> getTemplateFieldsUri(String path, String documentName);

    
    /**
     * Give list of fields that are defined in provided document template.
     * 
     * Returns list of fields that are defined in document template that is located in EFolder entity drawer. 
     *
     * @param entityId - EFolder entity ID
     * @param drawerName - drawer name in EFolder entity
     * @return list of {@link FieldMetadata} instances 
     */
    public List<FieldMetadata> getTemplateFieldsEfolder(String entityId, String drawerName);
    
    /**
     * Give list of fields that are defined in provided document template.
     * 
     * @param documentStream input data stream of document template
     * @return list of {@link FieldMetadata} instances 
     */
    public List<FieldMetadata> getTemplateFieldsStream(InputStream documentStream) throws Exception;
    
    /**
     * Sets instance of {@link Messenger}. This instance will be used
     * for auditing 
     * 
     * @param auditor instance of {@link Messenger}
     */
    public void setAuditor(Messenger auditor);
    
    /**
     * Returns instance of Auditor that is used by service
     * 
     * @return instance of {@link Messenger}
     */
    public Messenger getAuditor();
    
}
