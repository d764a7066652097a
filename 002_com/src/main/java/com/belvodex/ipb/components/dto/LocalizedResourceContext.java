/*
 * Bundles the product code, product version, component reference name, root entity type and entity
 * subtype of a localized resource lookup. Values are set once through the constructor and only
 * read afterwards.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

/**
 * Localized resource execution context.
 */
@Internal
public class LocalizedResourceContext {

	private String productCd;

	private Double productVersion;

	private String componentReferenceName;

	private RootEntityType rootEntityType;

	private String entitySubtype;

	public LocalizedResourceContext(String productCd, Double productVersion, String componentReferenceName, RootEntityType rootEntityType, String entitySubtype) {
		this.productCd = productCd;
		this.productVersion = productVersion;
		this.componentReferenceName = componentReferenceName;
		this.rootEntityType = rootEntityType;
		this.entitySubtype = entitySubtype;
	}

	/**
	 * True only when all five values are set. For example, a context built with a null
	 * productVersion returns false. The constructor accepts nulls, so this is the place to check
	 * them.
	 */
	public boolean valuesNotNull(){
		return (productCd != null
				&& productVersion != null
				&& componentReferenceName != null
				&& rootEntityType != null
				&& entitySubtype != null);
	}

	public String getProductCd() {
		return productCd;
	}

	public Double getProductVersion() {
		return productVersion;
	}

	public String getComponentReferenceName() {
		return componentReferenceName;
	}

	public RootEntityType getRootEntityType() {
		return rootEntityType;
	}

	public String getEntitySubtype() {
		return entitySubtype;
	}
}
