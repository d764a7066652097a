package com.belvodex.ipb.base.product;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Lets callers walk product codes upward one parent at a time.
 */
@CanInvoke
public interface ProductHierarchyProvider {

    /**
     * Gets product code parent for the product code specified
     *
     * @param productCd product code
     * @return {@link String} parent product code
     */
    String getParentProductCd(String productCd);
}
