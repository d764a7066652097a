/*
 * Contract for computing a single value of type V from the package and document contexts;
 * BaseValueExtractor fixes V to Object.
 */
package com.belvodex.docgen.transformations;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface ValueExtractor<V> {

    public V transform(PackageContext packageContext, DocumentContext documentContext) throws DocGenException;
}
