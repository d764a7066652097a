/*
 * Does the same unwrapping as the repeatable variant but for single values: the package context's
 * entity is cast to T and handed, with both contexts, to the subclass, whose Object result is
 * returned unchanged.
 */
package com.belvodex.docgen.transformations;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public abstract class BaseValueExtractor<T> implements ValueExtractor<Object> {

    @Override
    public Object transform(PackageContext packageContext,
            DocumentContext documentContext) throws DocGenException {
        // A null package context or a null entity short-circuits to a null value instead of
        // reaching the subclass.
        if (packageContext == null) {
            return null;
        }
        if (packageContext.getContextEntity() == null) {
            return null;
        }
        return transform((T)packageContext.getContextEntity(), packageContext, documentContext);
    }

    public abstract Object transform(T contextEntity, PackageContext packageContext, DocumentContext documentContext)
    throws DocGenException;
}
