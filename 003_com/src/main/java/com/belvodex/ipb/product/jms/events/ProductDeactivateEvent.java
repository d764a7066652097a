/*
 * Spring application event naming the product code, version and root entity type being
 * deactivated, all set once by the constructor and then only read.
 */
package com.belvodex.ipb.product.jms.events;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

import org.springframework.context.ApplicationEvent;

@Internal
public class ProductDeactivateEvent extends ApplicationEvent {

	private static final long serialVersionUID = 1L;
	
	private String productCd;
	
	/**
	 * Held as an int, whereas the JMS messages in this codebase carry the version as a double.
	 */
	private int productVersion;
	
	private RootEntityType rootEntityType;

	public ProductDeactivateEvent(Object source, String productCd, int productVersion, RootEntityType rootEntityType) {
		// EventObject, the base of ApplicationEvent, throws on a null source, so callers must
		// supply one.
		super(source);
		this.productCd = productCd;
		this.productVersion = productVersion;
		this.rootEntityType = rootEntityType;
	}

	public String getProductCd() {
		return productCd;
	}

	public int getProductVersion() {
		return productVersion;
	}

	public RootEntityType getRootEntityType() {
		return rootEntityType;
	}
}
