/*
 * Implements template and delivery validation with methods that accept every document context
 * without reading it.
 */
package com.belvodex.ipb.docgen.core.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.services.DocGenValidationFormService;
import com.belvodex.ipb.docgen.ui.dto.BaseDocumentContext;

@CanInvoke
@CanExtend
public class DocGenValidationFormMockServiceImpl implements DocGenValidationFormService {

	@Override
	public void validateTemplateFields(BaseDocumentContext documentContext) {

	}

	@Override
	public void validateDeliveryFields(BaseDocumentContext documentContext) {
		
	}

}
