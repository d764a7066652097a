/*
 * Plain mutable holder for one attribute's schema entry. It is filled either by the six-argument
 * constructor or by the no-argument constructor and setters. Nothing is validated, so any field
 * may stay null.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataType;

/**
 * Describes how one component attribute maps to an XML element: its name, data type, the XPath it
 * is serialized under, its occurrence bounds (a null max is unbounded) and its default value.
 */
@Internal
public class ComponentAttributeXmlSchemaPart {

	private String name;
	private DataType dataType;
	private String serializationXPath;
	/**
	 * The bounds are Long rather than long, so an unset bound is null instead of zero.
	 */
	private Long minOccurs;
	private Long maxOccurs;
	private String defaultValue;

	public ComponentAttributeXmlSchemaPart() {
	}

	/**
	 * Takes the values in field declaration order and stores them unchecked. For example,
	 * minOccurs 0 and maxOccurs 1 describe an optional element that occurs at most once.
	 */
	public ComponentAttributeXmlSchemaPart(String name, DataType dataType, String serializationXPath, Long minOccurs,
			Long maxOccurs, String defaultValue) {
		this.name = name;
		this.dataType = dataType;
		this.serializationXPath = serializationXPath;
		this.minOccurs = minOccurs;
		this.maxOccurs = maxOccurs;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataType getDataType() {
		return dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public String getSerializationXPath() {
		return serializationXPath;
	}

	public void setSerializationXPath(String serializationXPath) {
		this.serializationXPath = serializationXPath;
	}

	public Long getMinOccurs() {
		return minOccurs;
	}

	public void setMinOccurs(Long minOccurs) {
		this.minOccurs = minOccurs;
	}

	public Long getMaxOccurs() {
		return maxOccurs;
	}

	public void setMaxOccurs(Long maxOccurs) {
		this.maxOccurs = maxOccurs;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
