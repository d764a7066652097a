/*
 * Mutable state for writing an XML schema: the DOM document, the product element, the schema
 * element, the element of the current component, and the component configuration that drives it.
 * SchemaGenerationListener receives this type in its before and after hooks. Unlike the two other
 * contexts in this package, it carries no result status.
 */
package com.belvodex.ipb.components.serialization.contexts;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

@CanInvoke
public class SchemaGenerationContext {

	private Document document;

	private Element productElement;

	private Element xsdSchemaElement;

	private Element componentElement;

	private ComponentConfigurationDTO componentConfiguration;

	public SchemaGenerationContext(Document document, Element productElement, Element xsdSchemaElement, ComponentConfigurationDTO componentConfiguration) {
		// Leaves the component element null, so getComponentElement returns null until
		// setComponentElement is called.
		this(document, productElement, xsdSchemaElement, null, componentConfiguration);
	}
	
	public SchemaGenerationContext(Document document, Element productElement, Element xsdSchemaElement, Element componentElement, ComponentConfigurationDTO componentConfiguration) {
		this.document = document;
		this.productElement = productElement;
		this.xsdSchemaElement = xsdSchemaElement;
		this.componentConfiguration = componentConfiguration;
		this.componentElement = componentElement;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	public Element getProductElement() {
		return productElement;
	}

	public void setProductElement(Element productElement) {
		this.productElement = productElement;
	}

	public Element getXsdSchemaElement() {
		return xsdSchemaElement;
	}

	public void setXsdSchemaElement(Element xsdSchemaElement) {
		this.xsdSchemaElement = xsdSchemaElement;
	}

	public ComponentConfigurationDTO getComponentConfiguration() {
		return componentConfiguration;
	}

	public void setComponentConfiguration(ComponentConfigurationDTO componentConfiguration) {
		this.componentConfiguration = componentConfiguration;
	}

	/**
	 * Returns the same element reference that the context holds, so changes made to the element
	 * show in the DOM document it belongs to.
	 */
	public Element getComponentElement() {
		return componentElement;
	}

	public void setComponentElement(Element componentElement) {
		this.componentElement = componentElement;
	}

}
