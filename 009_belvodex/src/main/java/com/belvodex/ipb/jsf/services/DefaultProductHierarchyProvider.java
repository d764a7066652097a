/*
 * Models a two-level product hierarchy. "BASE", in any letter case, has no parent, and every other
 * product code has "BASE" as its parent.
 */
package com.belvodex.ipb.jsf.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.product.ProductHierarchyProvider;

@Internal
public class DefaultProductHierarchyProvider implements ProductHierarchyProvider {

    @Override
    public String getParentProductCd(String productCd) {
        if (productCd.equalsIgnoreCase("BASE")) {
            return null;
        }
        return "BASE";
    }
}
