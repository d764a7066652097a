/*
 * Declares the two validation entry points for a BaseDocumentContext, one checking the document's
 * template fields and one its delivery fields, each taking the whole context and returning
 * nothing.
 */
package com.belvodex.ipb.docgen.core.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

@CanInvoke
@CanExtend
public interface DocGenValidationFormService {

    /**
     * Validates document fields
     *
     * @param documentContext
     */
    public void validateTemplateFields(BaseDocumentContext documentContext);

    /**
     * Validates delivery fields
     *
     * @param documentContext
     */
    public void validateDeliveryFields(BaseDocumentContext documentContext);
}
