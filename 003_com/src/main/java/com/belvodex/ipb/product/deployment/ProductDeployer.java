package com.belvodex.ipb.product.deployment;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

/**
 * Provides mechanism for deploying product descriptor into runtime.
 */
@Internal
public interface ProductDeployer {

	/**
	 * Deploys product.
	 */
	void deployProduct(ProductDescriptor product);
}
