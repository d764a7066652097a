package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Converts component data to and from XML and adds the component's schema. The non-deprecated
 * overloads take the configuration DTO or the entity configuration and report problems through a
 * ResultStatus. The reader can also fill an existing entity instead of creating a new one.
 */
@CanExtend
@CanInvoke
public interface ComponentXmlSerializationSupport {

	/**
	 * Returns a node containing xml representation of the requested component's data.
	 */
	public Node getComponentXml(Document doc, ComponentConfigurationDTO componentConfigurationDTO, ComponentInfo instance, String parentNodeName, ResultStatus result);
	
	/**
	 * Allows to add component's structure from the component's configuration definition to the schema node. 
	 * @deprecated Use {@link #addComponentXmlSchema(Document, Element, Element, ComponentConfigurationDTO)} instead.
	 */
	@Deprecated
	public void addComponentXmlSchema(Document doc, Element element, String nodeName, String componentName);

	/**
	 * Allows to add component's structure from the component's configuration definition to the XML Schema node.
	 * Returns the rootElement. 
	 */
	public Element addComponentXmlSchema(Document doc, Element parent, Element rootElement, ComponentConfigurationDTO componentConfigurationDTO);

	/**
	 * Creates a new component entity instance set up with data extracted from XML
	 * @deprecated Use {@link #getComponentFromXmlNode(Node, EntityConfiguration, ComponentInfo, ResultStatus)} 
	 */
	@Deprecated
	public ComponentInfo getComponentFromXmlNode(Node componentNode);
	
	/**
	 * Creates a new component entity instance set up with data extracted from XML.
	 * 
	 * @param entity may already exist or can be null 
	 * @return component
	 */
	public ComponentInfo getComponentFromXmlNode(Node componentNode, EntityConfiguration configuration, ComponentInfo entity, ResultStatus resultStatus);
}
