/*
 * Adapts the untyped RepeatableValueExtractor call into a typed one: the outer transform unwraps
 * the package context's entity and passes it, cast to T, together with both contexts to the
 * abstract subclass method.
 */
package com.belvodex.docgen.transformations;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public abstract class BaseRepeatableValueExtractor<T> implements RepeatableValueExtractor {

    @Override
    public RepeatingField transform(PackageContext packageContext,
            DocumentContext documentContext) throws DocGenException {
        // A missing package context or context entity yields null without calling the subclass, so
        // subclasses never receive a null entity from here.
        if (packageContext == null) {
            return null;
        }
        if (packageContext.getContextEntity() == null) {
            return null;
        }
        // The cast is unchecked, so the entity's type is not verified at this point.
        return transform((T)packageContext.getContextEntity(), packageContext, documentContext);
    }

    public abstract RepeatingField transform(T contextEntity, PackageContext packageContext, DocumentContext documentContext)
    throws DocGenException;
}
