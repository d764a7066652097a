package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

/**
 * Marked deprecated, so new code should not depend on this service.
 */
@Deprecated
@CanInvoke
public interface ProductCoveragesService {
    /**
     * Gets list of all product category types.
     * 
     * @return Returns product and its main coverage code and type.
     */
    public Map<String, String> getProductCoverages(String excludeAttrName);

}
