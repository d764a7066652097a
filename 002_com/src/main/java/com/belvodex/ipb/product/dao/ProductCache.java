/*
 * Cache of product definitions keyed by product code and version, with cached info held alongside
 * each product.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.CacheableProductInfo;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.util.List;

@Internal
public interface ProductCache {
	ProductDefinition findProduct(String productCode, double productVersion);
	List<ProductDefinition> findAllProductVersions(String productCode);
	void putProduct(ProductDefinition productDefinition);
	void removeProduct(String productCode, double productVersion);
	void flushCache();
	/**
	 * Returns the info built when the product was put, held under the same key as the product.
	 */
	CacheableProductInfo getProductInfo(String productCode, double productVersion);
}
