package com.belvodex.ipb.base.product;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Implemented by objects that can report the product code they belong to.
 */
@CanInvoke
public interface ProductCodeAware {

    /**
     * Gets product code
     *
     * @return product code
     */
    String getProductCd();
}
