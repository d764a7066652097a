/*
 * Mutable holder describing how one component maps into XML: its name, version, identifiers,
 * reference names, state, serialization XPath and instance bounds, plus two lists of attribute
 * parts. Callers build it through constructors and setters, and fill the lists with the chained
 * add methods. Each add method wraps its arguments in a new part object and returns this. The
 * getters for both lists never return null, because they put an empty list in place of a null
 * field first.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DataType;

import java.util.ArrayList;
import java.util.List;

@Internal
public class ComponentXmlSchemaPart {

	protected String componentName;
	protected double componentVersion;
	protected String componentCid;
	protected String componentParentRefId;
	protected String componentReference;
	protected String componentState;
	protected String serializationXPath;
	protected String componentRefName;
	protected String connectedToRefName;
	/**
	 * Both bounds are zero until set, because no constructor assigns either of them.
	 */
	protected int minInstances;
	protected int maxInstances;

	/**
	 * Both lists start empty, so the add methods can append right after construction, unless the
	 * list-taking constructor was given null.
	 */
	protected List<ComponentAttributeXmlSchemaPart> componentAttributes = new ArrayList<>();
	protected List<XmlTagAttributeSchemaPart> xmlAttributes = new ArrayList<>();

	public ComponentXmlSchemaPart() {
	}

	/**
	 * Leaves cid, parent ref id, reference and state null and both instance bounds at zero.
	 */
	public ComponentXmlSchemaPart(String componentName, double componentVersion, String componentRefName, String connectedToRefName,
			String serializationXPath) {
		this.componentName = componentName;
		this.componentVersion = componentVersion;
		this.componentRefName = componentRefName;
		this.connectedToRefName = connectedToRefName;
		this.serializationXPath = serializationXPath;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later adds through this object also
	 * change that list; xmlAttributes stays empty.
	 */
	public ComponentXmlSchemaPart(List<ComponentAttributeXmlSchemaPart> componentAttributes) {
		this.componentAttributes = componentAttributes;
	}

	/**
	 * Appends a new part on every call with no duplicate check and returns this, so calls chain,
	 * e.g. part.addComponentAttribute(...).addXmlAttribute(...).
	 */
	public ComponentXmlSchemaPart addComponentAttribute(String name, DataType dataType, String serializationXPath, Long minOccurs,
			Long maxOccurs, String defaultValue) {
		componentAttributes.add(new ComponentAttributeXmlSchemaPart(name, dataType, serializationXPath, minOccurs, maxOccurs, defaultValue));
		return this;
	}

	/**
	 * Builds the part without a usage type and leaves that value to the three-argument
	 * XmlTagAttributeSchemaPart constructor.
	 */
	public ComponentXmlSchemaPart addXmlAttribute(String name, String dataType, String namespaceUri) {
		xmlAttributes.add(new XmlTagAttributeSchemaPart(name, dataType, namespaceUri));
		return this;
	}

	public ComponentXmlSchemaPart addXmlAttribute(String name, String dataType, String namespaceUri, XmlAttributeUsage usageType) {
		xmlAttributes.add(new XmlTagAttributeSchemaPart(name, dataType, namespaceUri, usageType));
		return this;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public double getComponentVersion() {
		return componentVersion;
	}

	public void setComponentVersion(double componentVersion) {
		this.componentVersion = componentVersion;
	}

	public String getSerializationXPath() {
		return serializationXPath;
	}

	public void setSerializationXPath(String serializationXPath) {
		this.serializationXPath = serializationXPath;
	}

	/**
	 * Replaces a null list lazily, e.g. after setComponentAttributes(null), and returns the live
	 * list, so changes a caller makes to it show up here.
	 */
	public List<ComponentAttributeXmlSchemaPart> getComponentAttributes() {
		if (componentAttributes == null) {
			componentAttributes = new ArrayList<>();
		}
		return componentAttributes;
	}

	/**
	 * Stores the reference as given; null is accepted and the getter later replaces it with an
	 * empty list.
	 */
	public void setComponentAttributes(List<ComponentAttributeXmlSchemaPart> componentAttributes) {
		this.componentAttributes = componentAttributes;
	}

	/**
	 * Same lazy null replacement as getComponentAttributes, and it also returns the live list.
	 */
	public List<XmlTagAttributeSchemaPart> getXmlAttributes() {
		if (xmlAttributes == null) {
			xmlAttributes = new ArrayList<>();
		}
		return xmlAttributes;
	}

	public void setXmlAttributes(List<XmlTagAttributeSchemaPart> xmlAttributes) {
		this.xmlAttributes = xmlAttributes;
	}

	public String getComponentRefName() {
		return componentRefName;
	}

	public void setComponentRefName(String componentRefName) {
		this.componentRefName = componentRefName;
	}

	public String getConnectedToRefName() {
		return connectedToRefName;
	}

	public void setConnectedToRefName(String connectedToRefName) {
		this.connectedToRefName = connectedToRefName;
	}

	public String getComponentCid() {
		return componentCid;
	}

	public void setComponentCid(String componentCid) {
		this.componentCid = componentCid;
	}

	public String getComponentParentRefId() {
		return componentParentRefId;
	}

	public void setComponentParentRefId(String componentParentRefId) {
		this.componentParentRefId = componentParentRefId;
	}

	public String getComponentReference() {
		return componentReference;
	}

	public void setComponentReference(String componentReference) {
		this.componentReference = componentReference;
	}

	public String getComponentState() {
		return componentState;
	}

	public void setComponentState(String componentState) {
		this.componentState = componentState;
	}
	public int getMinInstances() {
		return minInstances;
	}
	public void setMinInstances(int minInstances) {
		this.minInstances = minInstances;
	}
	public int getMaxInstances() {
		return maxInstances;
	}
	public void setMaxInstances(int maxInstances) {
		this.maxInstances = maxInstances;
	}
}
