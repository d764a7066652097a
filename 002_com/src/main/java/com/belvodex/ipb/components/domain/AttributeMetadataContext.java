/*
 * Pairs one attribute configuration with the name-keyed map of configurations it was taken from.
 * Both references are stored as given; neither the attribute nor the map is copied.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

/**
 * Holds an attribute together with the attribute map it belongs to.
 */
@Internal
public class AttributeMetadataContext {

	private AttributeConfiguration attribute;
	private Map<String, AttributeConfiguration> attributeContext;

	public AttributeMetadataContext(AttributeConfiguration attribute, Map<String, AttributeConfiguration> attributeContext) {
		this.attribute = attribute;
		this.attributeContext = attributeContext;
	}

	public AttributeConfiguration getAttribute() {
		return attribute;
	}

	public void setAttribute(AttributeConfiguration attribute) {
		this.attribute = attribute;
	}

	/**
	 * The wildcard return type stops callers from putting entries through this reference, but the
	 * map object itself is the one that was passed in.
	 */
	public Map<String, ? extends AttributeConfiguration> getAttributeContext() {
		return attributeContext;
	}

	public void setAttributeContext(Map<String, AttributeConfiguration> attributeContext) {
		this.attributeContext = attributeContext;
	}
	
}
