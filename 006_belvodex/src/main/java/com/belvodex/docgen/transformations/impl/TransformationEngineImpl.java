/*
 * Transforms each evaluated document of a package in list order with the transformation its
 * definition names. Documents without a transformation are left as they are, and the first failure
 * stops the loop, so later documents stay untransformed.
 */
package com.belvodex.docgen.transformations.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.transformations.ITransformationEngine;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Iterator;
import java.util.List;

@CanInvoke
@CanExtend
public class TransformationEngineImpl implements ITransformationEngine {

	@Override
	public void transformPackageDocuments(PackageContext packageContext) throws DocGenException {
        List<DocumentContext> documents = packageContext.getEvaluatedDocuments();
        Iterator<DocumentContext> iter = documents.iterator();

        while (iter.hasNext()) {
            DocumentContext docContext = iter.next();
            transformDocument(packageContext, docContext);
        }
	}
	
	@Override
	public void transformDocument(PackageContext packageContext, DocumentContext docContext) throws DocGenException {
		// A null transformation means nothing is changed for this document.
		Transformation transform = docContext.getDocumentDefinition().getTransformation();
		if (transform != null) {
			transform.transform(packageContext, docContext);
		}	
		    
	}
	
	

}
