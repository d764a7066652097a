/*
 * Declares looking up a product name by product code, singly or as a map.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

@Internal
public interface ProductNameResolver {

    public String getProductName(String productCd);

    public Map<String, String> getProductNames();

}
