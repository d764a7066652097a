/*
 * Declares a hook that receives a product definition and a CacheableProductInfo and returns the
 * CacheableProductInfo to use.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.CacheableProductInfo;
import com.belvodex.ipb.product.domain.ProductDefinition;

@Internal
public interface CacheableProductInfoPlugin {
    public CacheableProductInfo addInfo(ProductDefinition productDefinition, CacheableProductInfo info);
}
