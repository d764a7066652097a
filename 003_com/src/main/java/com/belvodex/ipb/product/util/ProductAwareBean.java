/*
 * Deprecated context-aware bean that stores a product code in the inherited key field and names a
 * fixed resolver code.
 */
package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.springframework.beans.SimpleContextAwareBean;

import java.util.Map;

/**
 * Container for product bean. Need to inject some parameters to product beans.
 *
 */
@Deprecated
@CanInvoke
public class ProductAwareBean extends SimpleContextAwareBean {

    @Override
    public String getResolverCd() {
        return "ProductCodeResolver";
    }

    public String getProductCd() {
        return key;
    }

    public void setProductCd(String productCd) {
        key = productCd;
    }
    /**
     * Replaces the inherited bean override mapping with the given map.
     */
    public void setReplacableBeanNameRegisty(Map<String, String> replacableBeanNameRegisty) {
        this.beanOverrideMapping = replacableBeanNameRegisty;
    }
}
