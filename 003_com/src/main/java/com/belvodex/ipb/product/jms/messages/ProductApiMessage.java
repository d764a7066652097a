/*
 * Serializable wrapper around one ProductView; serialization succeeds only if the held ProductView
 * is itself serializable at runtime.
 */
package com.belvodex.ipb.product.jms.messages;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.dto.ProductView;

import java.io.Serializable;

@CanInvoke
public class ProductApiMessage implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private ProductView productView;

	public ProductApiMessage(ProductView productView) {
		this.productView = productView;
	}
	
	public ProductView getProductView() {
		return productView;
	}


}
