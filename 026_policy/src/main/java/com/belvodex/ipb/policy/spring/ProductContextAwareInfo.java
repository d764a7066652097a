/*
 * Serializable value object used as a lookup key, built from product code, version, entity class
 * and two string attributes. Equality needs exact matches on every field except the entity class,
 * which is matched by assignability, so hashCode leaves the class out.
 */
package com.belvodex.ipb.policy.spring;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
@CanExtend
public class ProductContextAwareInfo implements Serializable {
	private String productCd;
	private Double productVersion;
	private Class<?> entityClass;
	private String blob;
	private String lob;

	public ProductContextAwareInfo(String productCd, Double productVersion, Class<?> entityClass, String lob) {
		this.productCd = productCd;
		this.productVersion = productVersion;
		this.entityClass = entityClass;
		this.lob = lob;
	}

	/**
	 * Blob is set after delegating, so the four-argument constructor leaves it null.
	 */
	public ProductContextAwareInfo(String productCd, Double productVersion, Class<?> entityClass, String blob, String lob) {
		this(productCd, productVersion, entityClass, lob);
		this.blob = blob;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ProductContextAwareInfo)) return false;
		ProductContextAwareInfo otherInstance = (ProductContextAwareInfo) o;
		// The class only counts when both sides have one: a key built with a subclass equals a key
		// built with its superclass, while the reverse comparison returns false.
		if (entityClass != null && otherInstance.entityClass != null) {
			if (!otherInstance.entityClass.isAssignableFrom(entityClass)) return false;
		}
		if (blob != null ? !blob.equals(otherInstance.blob) : otherInstance.blob != null) return false;
		if (lob != null ? !lob.equals(otherInstance.lob) : otherInstance.lob != null) return false;
		if (productCd != null ? !productCd.equals(otherInstance.productCd) : otherInstance.productCd != null) return false;
		if (productVersion != null ? !productVersion.equals(otherInstance.productVersion) : otherInstance.productVersion != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Entity class stays out because equals matches it by assignability rather than identity;
		// keys differing only in class therefore share one hash.
		int result = productCd != null ? productCd.hashCode() : 0;
		result = 31 * result + (productVersion != null ? productVersion.hashCode() : 0);
		result = 31 * result + (blob != null ? blob.hashCode() : 0);
		result = 31 * result + (lob != null ? lob.hashCode() : 0);
		return result;
	}

	public String getProductCd() {
		return productCd;
	}

	public Double getProductVersion() {
		return productVersion;
	}

	public Class<?> getEntityClass() {
		return entityClass;
	}

	public String getBlob() {
		return blob;
	}

	public String getLob() {
		return lob;
	}
}
