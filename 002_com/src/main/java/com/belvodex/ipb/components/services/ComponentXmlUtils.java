package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Service with core functionality for building XSD.
 */
@CanInvoke
public interface ComponentXmlUtils {

	/**
	 * Create Xml Schema root element.
	 * @return
	 */
	Document createXsdSchemaRootElement();

	/**
	 * Localization helper shared with implementers. Messages for reporting problems are built
	 * through getMessage below.
	 */
	I18n getI18n();
	
	/**
	 * Prefix for qualifying names in generated schemas. Keep it consistent with the prefix passed
	 * to createXsdSchemaRootElement.
	 */
	String getNamespacePrefix();
	
	/**
	 * The four state getters give the allowed component node states: no change, updated, deleted
	 * and created. Compare getComponentXmlState results with these getters rather than with
	 * literal strings.
	 */
	String getNoChangeState();
	
	String getUpdatedState();
	
	String getDeletedState();
	
	String getCreatedState();
	
	/**
	 * Builds a Message for a code and its arguments, for reporting into a ResultStatus such as the
	 * one setComponentAttributes fills.
	 */
	Message getMessage(final String code, final Object[] arguments);

	/**
	 * Returns the node's state as raw text, which only has meaning when compared with the state
	 * getters above.
	 */
	String getComponentXmlState(Node componentNode);

	/**
	 * Returns the oid attribute as text. Any conversion to a numeric identifier is left to the
	 * caller.
	 */
	String getComponentXmlOidAttribute(Node componentNode);

	/**
	 * Set attributes of given component instance according information in given attributeNodes.
	 * @param componentInfo
	 * @param attributeConfigurations
	 * @param attributeNodes
	 * @param messagesHolders
	 */
	void setComponentAttributes(ComponentInfo componentInfo,
			Map<String, AttributeConfiguration> attributeConfigurations,
			List<Node> attributeNodes, ResultStatus messagesHolders);

	/**
	 * Set attributes of given component instance according information in given attributeNodes (xml format).
	 * 
	 * @param componentInfo
	 * @param attributeConfigurations
	 * @param attributeNodes
	 * @param messagesHolders
	 * @param overWrite defines behaviour for bidirectional attributes: true - existing value is overWritten, false - existing value is left unchanged
	 */
	void setComponentAttributes(ComponentInfo componentInfo,
			Map<String, AttributeConfiguration> attributeConfigurations,
			List<Node> attributeNodes, ResultStatus messagesHolders,
			boolean overWrite);

	/**
	 * Resolve component instance according configuration and reference number passed in xml node.
	 * 
	 * @param node
	 * @param componentCfg
	 * @param allInstances
	 * @return resolved instance - can be new
	 */
	ComponentInfo resolveComponentInstanceFromXmlNode(Node node,
			ComponentConfiguration componentCfg,
			Map<String, LinkedHashMap<String, ComponentInfo>> allInstances);

	/**
	 * @param allInstances
	 * @param newOrResolvedInstance
	 * @param parentInstance
	 * @param component
	 * @return
	 */
	ComponentInfo injectDependencies(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances,
			ComponentInfo newOrResolvedInstance, ComponentInfo parentInstance, Component component);

	/**
	 * Adds attribute element to given complex type element.
	 * @param xmlDocument
	 * @param complexTypeElement
	 * @param attrE
	 */
	void addComponentAttribute(Document xmlDocument, Element complexTypeElement,
			Map.Entry<String, AttributeConfiguration> attrE);
	
	/**
	 * @param complexTypeElement
	 * @param xmlDocument
	 * @param configuration
	 * @param parentElement
	 */
	void addComponentAttributes(Element complexTypeElement, 
			Document xmlDocument,
			ComponentConfigurationDTO configuration,
			Element parentElement);
	
	/**
	 * @param doc
	 * @param parentElement
	 * @param description
	 * @param complexTypeName
	 * @param minOccurs minimum occurrences
	 * @param maxOccurs maximum occurrences
	 */
	void addComponentElement(Document doc, Element parentElement,
			String description, String complexTypeName, Integer minOccurs,
			Integer maxOccurs);

	/**
	 * Method checks if there is component's element with given name in given xmlDocumentElement
	 * @param xmlDocumentElement
	 * @param complexTypeName
	 * @return
	 */

	boolean containsComponentComplexType(Element xmlDocumentElement, String complexTypeName);

	/**
	 * Gets component's element with given name in given xmlDocumentElement.
	 * 
	 * @param xmlDocumentElement
	 * @param complexTypeName
	 * @return
	 */
	Element getComponentComplexType(Element xmlDocumentElement, String complexTypeName);
	
	/**
	 * Adds new complex type element of given component into document element.
	 * @param xmlDocument
	 * @param complexTypeElement
	 * @param componentName
	 */
	Element addComponentComplexTypeElement(Document xmlDocument, Element complexTypeElement, String componentName);
	
	/**
	 * Adds new complex type element of given component into document element only if that element is not yet there. 
	 * @param xmlDocument
	 * @param parent
	 * @param componentName
	 */
	Element addComponentComplexTypeElementIfNonExists(Document xmlDocument, Element parent, String componentName);
	
	/**
	 * Method to format component complex type name adding prefix.
	 * @return
	 */
	String formatComponentComplexTypeName(String componentName);
	
	/**
	 * Adds component sequence element.
	 * @return
	 */
	Element addComponentSequenceElement(Document xmlDocument, Element xsdSequence);
	
	/**
	 * Qualifies a bare name with the default namespace prefix, e.g. for type references inside the
	 * generated schema.
	 */
	String formatWithDefaultNamespace(String name);

	/**
	 * The element must belong to xmlDocument, because DOM refuses to append nodes created by
	 * another Document unless they are imported first.
	 */
	void addCustomTypes(Element xmlNodesStatusTypesElement, Document xmlDocument);

    /**
     * Create Xml Schema root element.
     * 
     * @param originalNamespace
     * @param version
     * @param entityType
     * @param namespacePrefix
     * @param doc
     * @return
     */
    Element createXsdSchemaRootElement(String originalNamespace, double version, RootEntityType entityType, String namespacePrefix, Document doc);

    /**
     * @param xmlNodesStatusTypesElement
     * @param xmlDocument
     */
    void addComponentStateType(Element xmlNodesStatusTypesElement, Document xmlDocument);

    /**
     * Creates Product root element.
     * @param xmlDocument
     * @param xmlProductDocRootElement
     * @return new root element of final XML document
     */
    Element createProductXSDRootElement(Document xmlDocument, Element xmlProductDocRootElement);

    /**
     * Creates product attributes element in final XML document.
     * @param xmlDocument
     * @param newProductDocRootElement
     */
    void addProductAttributes(Document xmlDocument, Element newProductDocRootElement);

    /**
     * Returns the node with given name from given nodes.
     * @param nodes
     * @param nodeName
     * @return
     */
    Node getAttributeNodeByAttributeName(List<Node> nodes, String nodeName);

    /**
     * Add component attribute-type restrictions to appropriate metatag.
     * @param xsAttributeSimpleType
     * @param attributeMetaData
     */
    void resolveAttributeConstraints(Element xsAttributeSimpleType, AttributeMetadata attributeMetaData);
    
    /**
     * Returns xpath matching XML document descriptor for component data according component configuration
     * (matching xml node for given component configuration).
     * @return
     */
    String resolveComponentSerializationXPath(ComponentConfiguration configuration);
}
