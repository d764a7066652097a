/*
 * Contract for producing a RepeatingField from the package and document contexts;
 * BaseRepeatableValueExtractor implements it by unwrapping the package context's entity for typed
 * subclasses.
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
public interface RepeatableValueExtractor {

    public RepeatingField transform(PackageContext packageContext, DocumentContext documentContext) throws DocGenException;
}
