package com.belvodex.ipb.docgen.core.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DocumentSignature;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;

import java.util.List;

/**
 * Looks up signatures for one template, narrowed by a key field on the template side.
 */
@CanInvoke
@CanExtend
public interface DocGenTemplateSignatureService {

    /**
     * 
     * Ability to get list of signatures
     * for list business data entities. This is variation
     * of this signature, where a single table is presented.
     * 
     * @param templateInfo template
     * @param keyField    the field on template side to bring signatures for
     * @return
     */
    public List<DocumentSignature> getTemplateSignatures(DocumentTemplateInfo templateInfo, FieldMetadata keyField);

}
