/*
 * Identifies one localized resource container by product code, product version, root entity type
 * and root entity subtype. The constructor rejects null arguments through Validate.notNull, which
 * throws NullPointerException. equals and hashCode cover all four fields, so the key can index a
 * hash map. The setters change those same fields, so a key must not be changed while it is stored
 * in a hashed collection, or lookups will miss it.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * Key used to identify one LocalizedResourceContainer instance
 */
@Internal
public class LocalizedResourceContainerKey {

	/**
	 * Product code
	 */
	private String productCd;
	
	/**
	 * Product version
	 */
	private double productVersion;
	
	/**
	 * Root entity type
	 */
	private RootEntityType rootEntityType;
	
	/**
	 * Root entity subtype
	 */
	private String rootEntitySubtype;

	/**
	 * Creates container key
	 * 
	 * @param productCd product code
	 * @param productVersion product version
	 * @param rootEntityType root entity type
	 * @param rootEntitySubtype root entity subtype
	 */
	public LocalizedResourceContainerKey(String productCd, double productVersion, RootEntityType rootEntityType,
			String rootEntitySubtype) {
		// All checks run before any assignment, so a failed check never yields a partly built key.
		Validate.notNull(productCd, "Product code cannot be null");
		Validate.notNull(productVersion, "Product version cannot be null");
		Validate.notNull(rootEntityType, "Root entity type cannot be null");
		Validate.notNull(rootEntitySubtype, "Root entity subtype cannot be null");
		
		this.productCd = productCd;
		this.productVersion = productVersion;
		this.rootEntityType = rootEntityType;
		this.rootEntitySubtype = rootEntitySubtype;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public double getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(double productVersion) {
		this.productVersion = productVersion;
	}

	public RootEntityType getRootEntityType() {
		return rootEntityType;
	}

	public void setRootEntityType(RootEntityType rootEntityType) {
		this.rootEntityType = rootEntityType;
	}

	public String getRootEntitySubtype() {
		return rootEntitySubtype;
	}

	public void setRootEntitySubtype(String rootEntitySubtype) {
		this.rootEntitySubtype = rootEntitySubtype;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LocalizedResourceContainerKey that = (LocalizedResourceContainerKey) o;
		// Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
		// For example, versions 1.0 and 1.0 match, but 0.0 and -0.0 do not.
		return Double.compare(that.productVersion, productVersion) == 0 &&
				Objects.equals(productCd, that.productCd) &&
				rootEntityType == that.rootEntityType &&
				Objects.equals(rootEntitySubtype, that.rootEntitySubtype);
	}

	@Override
	public int hashCode() {
		// Objects.hash boxes productVersion, so the hash follows Double.hashCode, which agrees
		// with the Double.compare check in equals.
		return Objects.hash(productCd, productVersion, rootEntityType, rootEntitySubtype);
	}
}
