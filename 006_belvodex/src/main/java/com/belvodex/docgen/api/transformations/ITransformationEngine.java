/*
 * Contract for running transformations either across a whole package context or on one document
 * context within it. Both calls may fail with DocGenException.
 */
package com.belvodex.docgen.api.transformations;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public interface ITransformationEngine {

    void transformPackageDocuments(PackageContext packageContext) throws DocGenException;

    void transformDocument(PackageContext packageContext, DocumentContext documentContext) throws DocGenException;

}
