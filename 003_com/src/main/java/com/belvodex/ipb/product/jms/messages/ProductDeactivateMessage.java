/*
 * Adds no fields to ProductJmsMessage, so only its class tells it apart from other product
 * messages.
 */
package com.belvodex.ipb.product.jms.messages;

import com.belvodex.ipb.base.annotations.Internal;

@Internal 
public class ProductDeactivateMessage extends ProductJmsMessage {

	private static final long serialVersionUID = 1L;

	public ProductDeactivateMessage(String productCode, double productVersion) {
		super(productCode, productVersion);
	}
}
