/*
 * Declares one operation that takes an old and a new reference string and the entity configuration
 * to apply them to.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

@Internal
public interface PackageRefsRenamer {
    void rename(String oldRef, String newRef, EntityConfiguration entityConfiguration);
}
