/*
 * Mutable state carried through deserialization of one component: the XML node being read, the
 * entity configuration, the parent component, the component built from the node, and a result
 * status. DeserializationListener receives this type in its before and after hooks. Every field
 * except the parent has a setter, so the context can be filled in or replaced while it is passed
 * along.
 */
package com.belvodex.ipb.components.serialization.contexts;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import org.w3c.dom.Node;

@CanInvoke
public class DeserializationContext {

	private Node componentXml;

	private EntityConfiguration entityConfiguration;

	private ComponentInfo parentComponentInstance;

	private ComponentInfo deserializedComponent;

	private ResultStatus resultStatus;

	public DeserializationContext(Node cxml, EntityConfiguration entityConfiguration, ComponentInfo parentComponentInstance, ResultStatus resulStatus) {
		// Passes null as the deserialized component, so getDeserializedComponent returns null
		// until setDeserializedComponent is called.
		this(cxml, entityConfiguration, parentComponentInstance, null, resulStatus);
	}
	
	public DeserializationContext(Node cxml, EntityConfiguration entityConfiguration, ComponentInfo parentComponentInstance, ComponentInfo deserializedComponent, ResultStatus resulStatus) {
		this.componentXml = cxml;
		this.entityConfiguration = entityConfiguration;
		this.parentComponentInstance = parentComponentInstance;
		this.resultStatus = resulStatus;
		this.deserializedComponent = deserializedComponent;
	}

	public Node getComponentXml() {
		return componentXml;
	}

	public void setComponentXml(Node componentXml) {
		this.componentXml = componentXml;
	}

	public EntityConfiguration geEntityConfiguration() {
		return entityConfiguration;
	}

	public void setEntityConfiguration(EntityConfiguration entityConfiguration) {
		this.entityConfiguration = entityConfiguration;
	}

	/**
	 * The parent is fixed at construction because it has no setter, unlike the other fields.
	 */
	public ComponentInfo getParentComponenIntsance() {
		return parentComponentInstance;
	}

	public ResultStatus getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(ResultStatus resultStatus) {
		this.resultStatus = resultStatus;
	}

	public ComponentInfo getDeserializedComponent() {
		return deserializedComponent;
	}

	public void setDeserializedComponent(ComponentInfo deserializedComponent) {
		this.deserializedComponent = deserializedComponent;
	}

}
