package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.plugin.Mandatory;
import com.belvodex.ipb.components.plugin.ProductPluggable;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.dto.ProductSupplement;

/**
 * Each product should provide own implementation of ProductSupplementProvider
 */

@Mandatory
@CanExtend
public interface ProductSupplementProvider extends ProductPluggable {
	/**
	 * Returns an instance of the class reported by getProductSupplementType.
	 */
	ProductSupplement retrieveProductSupplement(ProductDescriptor productDescriptor);
	/**
	 * Accepts a supplement of the getProductSupplementType class and returns the saved supplement.
	 */
	ProductSupplement saveProductSupplement(ProductDescriptor productDescriptor, ProductSupplement supplement);
	/**
	 * Moves the supplement of originalProduct over to the product named copyProductName.
	 */
	void renameProductSupplement(ProductDescriptor originalProduct, String copyProductName);

	/**
	 * Since we don't want to have ipb-product depends ot any products
	 * (or we don't know concreate product at moment when we create ipb-product
	 * we use this signalize which exactly class is returned by {@link #retrieveProductSupplement} and accepted at {@link #saveProductSupplement}
	 *
	 * @return class of ProductSupplement
	 */
	Class<?> getProductSupplementType();
}
