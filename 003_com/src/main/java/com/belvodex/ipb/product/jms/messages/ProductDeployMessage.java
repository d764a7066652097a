/*
 * Product message that can additionally carry the full ProductDefinition.
 */
package com.belvodex.ipb.product.jms.messages;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.domain.ProductDefinition;

@Internal
public class ProductDeployMessage extends ProductJmsMessage {
	
	private static final long serialVersionUID = 1L;

	private ProductDefinition product;
	    
	/**
	 * This constructor leaves product null, so receivers must null-check getProduct.
	 */
	public ProductDeployMessage(String productCode, double productVersion) {
		super(productCode, productVersion);
	}

	public ProductDeployMessage(ProductDefinition product) {
		// Code and version are taken from the definition, so a null definition throws here.
		super(product.getProductCd(), product.getProductVersion());
		this.product = product;
	}

	public ProductDefinition getProduct() {
		return product;
	}
}
