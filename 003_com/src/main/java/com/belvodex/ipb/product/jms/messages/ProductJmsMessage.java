/*
 * Serializable base message identifying a product by code and version, both fixed at construction
 * and exposed read-only.
 */
package com.belvodex.ipb.product.jms.messages;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.Serializable;

@Internal
public class ProductJmsMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String productCode;

	/**
	 * Stored as a double, so an int version such as 3 is held as 3.0.
	 */
	private double productVersion;

	public ProductJmsMessage(String productCode, double productVersion) {
		this.productCode = productCode;
		this.productVersion = productVersion;
	}

	public String getProductCode() {
		return productCode;
	}

	public double getProductVersion() {
		return productVersion;
	}

}
