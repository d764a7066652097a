/*
 * Declares the contract for a manual document generation model used from JSF pages. It holds a
 * BaseDocumentContext and exposes getter/setter pairs so five docgen core services can be
 * injected. Through ApplicationContextAware it also receives the Spring application context.
 * ManualDocgenActivityDef reads an implementation from web flow scope under "docgenModel" and
 * takes the entity type, entity id and template id from its document context.
 */
package com.belvodex.ipb.docgen.ui;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;
import com.belvodex.ipb.docgen.core.services.DocGenManualCorrespondenceService;
import com.belvodex.ipb.docgen.core.services.DocGenTemplateFieldsService;
import com.belvodex.ipb.docgen.core.services.DocGenTemplateSignatureService;
import com.belvodex.ipb.docgen.core.services.DocGenValidationFormService;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

import java.util.List;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import org.springframework.context.ApplicationContextAware;

@CanInvoke
@CanExtend
public interface ManualDocGenModel extends ApplicationContextAware {

    /**
     * Returns a ManualDocGenModel rather than void, so binding an entity can be chained with
     * further calls on the result.
     */
    public ManualDocGenModel initEntity(Object entity);

    public void init(BaseDocumentContext documentContext);

    /**
     * Deprecated; ManualDocGenModel2 declares loadDocumentTemplatesModel, which returns a
     * DocumentTemplatesViewModel wrapping a template list together with its filter options.
     */
    @Deprecated
    public List<DocumentTemplateInfo> findDocumentTemplatesList();
    
    public BaseDocumentContext createDocumentContext();

    public DocGenCoreManagementService getDocGenCoreManagementService();

    public void setDocGenCoreManagementService(DocGenCoreManagementService docGenCoreManagementService);

    public DocGenTemplateFieldsService getDocGenTemplateFieldsService();

    public void setDocGenTemplateFieldsService(DocGenTemplateFieldsService docGenTemplateFieldsService);

    public DocGenManualCorrespondenceService getDocGenManualCorrespondenceService();

    public void setDocGenManualCorrespondenceService(DocGenManualCorrespondenceService docGenManualCorrespondenceService);

    public DocGenTemplateSignatureService getDocGenTemplateSignatureService();

    public void setDocGenTemplateSignatureService(DocGenTemplateSignatureService docGenTemplateSignatureService);

    public DocGenValidationFormService getDocGenValidationFormService();

    public void setDocGenValidationFormService(DocGenValidationFormService docGenValidationFormService);

    public void selectTemplate(String templateUid);

    /**
     * This overload matches the JSF value-change listener signature and may throw
     * AbortProcessingException to stop the event reaching further listeners; the ActionEvent
     * overload serves action listeners.
     */
    public void lookupValueChange(ValueChangeEvent event) throws AbortProcessingException;

    public void lookupValueChange(ActionEvent event);
    
    /**
     * ManualDocgenActivityDef calls this on every model it finds in flow scope and dereferences
     * the result, so it must not return null once the model is there.
     */
    public BaseDocumentContext getDocumentContext();

    public void setDocumentContext(BaseDocumentContext documentContext);

}
