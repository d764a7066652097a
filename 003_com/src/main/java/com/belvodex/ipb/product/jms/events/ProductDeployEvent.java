/*
 * Spring application event that hands a ProductDefinition to listeners, returned by the getter
 * exactly as passed in.
 */
package com.belvodex.ipb.product.jms.events;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.domain.ProductDefinition;

import org.springframework.context.ApplicationEvent;

@Internal
public class ProductDeployEvent extends ApplicationEvent {
	
	private static final long serialVersionUID = 1L;
	
	private ProductDefinition productDefinition;

	public ProductDeployEvent(Object source, ProductDefinition productDefinition) {
		// A null source makes the EventObject base throw.
		super(source);
		this.productDefinition = productDefinition;
	}

	public ProductDefinition getProductDefinition() {
		return productDefinition;
	}

}
