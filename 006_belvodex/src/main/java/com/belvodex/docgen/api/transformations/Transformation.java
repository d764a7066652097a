/*
 * Contract for a named, stored transformation step that receives the package context together with
 * one document context, so it can read package-wide data while acting on a single document.
 */
package com.belvodex.docgen.api.transformations;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.storage.StorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Document transformation object - single action on document stage
 */
@CanInvoke
@CanExtend
public interface Transformation extends StorageEntity {

    void transform(PackageContext packageContext, DocumentContext documentContext) throws DocGenException;

}
