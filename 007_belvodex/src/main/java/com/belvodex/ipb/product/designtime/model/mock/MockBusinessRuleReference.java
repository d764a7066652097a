/*
 * Holds a business rule reference as a component reference name, an attribute name and an optional
 * index, which the interface exposes as the reference key. Equality and hashing use only the
 * component reference name and the attribute name, so two instances that differ only in index are
 * equal and hash alike.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;

import java.util.Objects;

@Internal
public class MockBusinessRuleReference implements BusinessRuleReference {
	private String componentReferenceName;
	private String attributeName;
	/**
	 * Read and written through getReferenceKey and setReferenceKey; it stays null when the
	 * no-argument or two-argument constructor is used.
	 */
	private String index;

	public MockBusinessRuleReference() {
	}

	public MockBusinessRuleReference(String componentReferenceName, String attributeName) {
		this.componentReferenceName = componentReferenceName;
		this.attributeName = attributeName;
	}

	public MockBusinessRuleReference(String componentReferenceName, String attributeName, String index) {
		this.componentReferenceName = componentReferenceName;
		this.attributeName = attributeName;
		this.index = index;
	}

	/**
	 * Hashes exactly the two fields that equals compares, so equal instances that carry different
	 * indexes still produce the same hash code.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(componentReferenceName, attributeName);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof BusinessRuleReference)) {
			return false;
		}
		BusinessRuleReference other = (BusinessRuleReference) obj;
		return Objects.equals(this.componentReferenceName, other.getComponentReferenceName()) &&
				Objects.equals(this.attributeName, other.getAttributeName());
	}
	
	@Override
	public String getComponentReferenceName() {
		return this.componentReferenceName;
	}

	@Override
	public void setComponentReferenceName(String componentReferenceName) {
		this.componentReferenceName = componentReferenceName;
	}

	@Override
	public String getAttributeName() {
		return this.attributeName;
	}

	@Override
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	/**
	 * Always null, as no identifier is kept.
	 */
	@Override
	public String getUuid() {
		return null;
	}

	@Override
	public String getReferenceKey() {
		return index;
	}

	@Override
	public void setReferenceKey(String index) {
		this.index = index;
	}
}
