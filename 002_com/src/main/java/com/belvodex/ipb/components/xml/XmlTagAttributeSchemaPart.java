/*
 * Holds the name, data type name, namespace and usage for one XML attribute, as a simple mutable
 * bean. The constructors that take values default usage to optional.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class XmlTagAttributeSchemaPart {

	protected String attributeName;
	protected String attributeDataType;
	protected String attributeNamespace;
	protected XmlAttributeUsage usageType;

	/**
	 * Leaves every field null, including usageType.
	 */
	public XmlTagAttributeSchemaPart() {
	}

	/**
	 * usageType starts as optional, so an attribute described this way is not required.
	 */
	public XmlTagAttributeSchemaPart(String attributeName, String attributeDataType, String attributeNamespace) {
		this.attributeName = attributeName;
		this.attributeDataType = attributeDataType;
		this.attributeNamespace = attributeNamespace;
		this.usageType = XmlAttributeUsage.optional;
	}

	/**
	 * The chained constructor sets optional first, then this overwrites it; passing null leaves
	 * usageType null.
	 */
	public XmlTagAttributeSchemaPart(String attributeName, String attributeDataType, String attributeNamespace, XmlAttributeUsage usageType) {
		this(attributeName, attributeDataType, attributeNamespace);
		this.usageType = usageType;
	}

	// Getters and setters
	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getAttributeDataType() {
		return attributeDataType;
	}

	public void setAttributeDataType(String attributeDataType) {
		this.attributeDataType = attributeDataType;
	}

	public String getAttributeNamespace() {
		return attributeNamespace;
	}

	public void setAttributeNamespace(String attributeNamespace) {
		this.attributeNamespace = attributeNamespace;
	}

	public XmlAttributeUsage getUsageType() {
		return usageType;
	}

	public void setUsageType(XmlAttributeUsage usageType) {
		this.usageType = usageType;
	}
}
