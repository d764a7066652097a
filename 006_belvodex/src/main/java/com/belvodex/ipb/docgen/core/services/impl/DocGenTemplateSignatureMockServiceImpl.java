/*
 * Returns a fixed signature list for any template and signature field. Both arguments are ignored,
 * and each call builds a new list.
 */
package com.belvodex.ipb.docgen.core.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.docgen.core.dto.DocumentSignature;
import com.belvodex.ipb.docgen.core.dto.DocumentTemplateInfo;
import com.belvodex.ipb.docgen.core.dto.FieldMetadata;
import com.belvodex.ipb.docgen.core.services.DocGenTemplateSignatureService;

import java.util.ArrayList;
import java.util.List;

@CanInvoke
@CanExtend
public class DocGenTemplateSignatureMockServiceImpl implements DocGenTemplateSignatureService {

	@Override
	public List<DocumentSignature> getTemplateSignatures(DocumentTemplateInfo documentTemplate, FieldMetadata signatureField) {
		// Each call builds a new one-element list holding a signature made from a fixed file name
		// and label, so callers can change it freely.
		List<DocumentSignature> documentSignatureList = new ArrayList<>();
		DocumentSignature documentSignature = new DocumentSignature("mockSignature.jpg", "Mock Signature");
		documentSignatureList.add(documentSignature);
		return documentSignatureList;
	}
}
