/*
 * Holds a product definition together with its cached info, so both can be stored as one
 * serializable cache value.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.CacheableProductInfo;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.io.Serializable;

@Internal
public class CacheablePair implements Serializable {
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 1L;

	private ProductDefinition product;
	private CacheableProductInfo productInfo;

	/**
	 * Either argument may be null; the cache builds an all-null pair to signal a miss.
	 */
	public CacheablePair(ProductDefinition product, CacheableProductInfo productInfo) {
		this.product = product;
		this.productInfo = productInfo;
	}

	public ProductDefinition getProduct() {
		return product;
	}

	public CacheableProductInfo getProductInfo() {
		return productInfo;
	}
}
