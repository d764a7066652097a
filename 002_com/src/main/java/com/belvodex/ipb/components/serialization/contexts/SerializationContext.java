/*
 * Mutable state for serializing one component into a DOM document: the target document, the
 * component configuration, the runtime instance, a namespace string, the node produced, and a
 * result status. SerializationListener receives this type in its before and after hooks. It has
 * the same simple name as the decorator context in the decorators package, so imports must pick
 * the right one.
 */
package com.belvodex.ipb.components.serialization.contexts;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

@CanInvoke
public class SerializationContext {
	private Document document;

	private ComponentConfigurationDTO componentConfiguration;

	private ComponentInfo runtimeInstance;

	private String namespace;

	private ResultStatus resultStatus;

	private Node componentXml;

	public SerializationContext(Document document, ComponentConfigurationDTO componentConfiguration, ComponentInfo runtimeInstance, String namespace,
			ResultStatus resultStatus) {
		// Leaves the component XML node null, so getComponentXml returns null until
		// setComponentXml is called.
		this(document, componentConfiguration, runtimeInstance, namespace, null, resultStatus);
	}
	
	public SerializationContext(Document document, ComponentConfigurationDTO componentConfiguration, ComponentInfo runtimeInstance, String namespace,
			Node componentXml, ResultStatus resultStatus) {
		this.document = document;
		this.componentConfiguration = componentConfiguration;
		this.runtimeInstance = runtimeInstance;
		this.namespace = namespace;
		this.resultStatus = resultStatus;
		this.componentXml = componentXml;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	/**
	 * The getter and setter pair for the configuration both end in DTO, unlike the field name.
	 */
	public ComponentConfigurationDTO getComponentConfigurationDTO() {
		return componentConfiguration;
	}

	public void setComponentConfigurationDTO(ComponentConfigurationDTO componentnConfiguration) {
		this.componentConfiguration = componentnConfiguration;
	}

	/**
	 * This getter is paired with setRuntimeInstance, although its name is spelled differently.
	 */
	public ComponentInfo getRuntimeInscance() {
		return runtimeInstance;
	}

	public void setRuntimeInstance(ComponentInfo runtimeInstance) {
		this.runtimeInstance = runtimeInstance;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public ResultStatus getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(ResultStatus resultStatus) {
		this.resultStatus = resultStatus;
	}

	public Node getComponentXml() {
		return componentXml;
	}

	public void setComponentXml(Node componentXml) {
		this.componentXml = componentXml;
	}

}
