/*
 * Builds component instance XML and its XML Schema with the DOM API, and reads imported XML back
 * into instances. Schema elements come from the xsd helper, so all of them are in the XML Schema
 * namespace with the "xs" prefix. The lookups by namespace, such as getComponentComplexType,
 * depend on that. On import, the values of attribute elements are parsed according to the
 * attribute's data type and written through the attribute's MVEL entity path. Failures are
 * reported as XML012 messages in the result status. The same data type mapping, in toValue and
 * xsdType, decides both the Java value read and the xs type written, so the two stay in step.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.util.I18n;
import com.belvodex.ipb.base.util.MessageProvider;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;
import com.belvodex.ipb.components.serialization.domain.State;
import com.belvodex.ipb.components.util.AbstractComponentXmlUtils;
import com.belvodex.ipb.components.util.DataTypeUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.mvel2.MVEL;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Component instance XML and its schema (XSD). A component element carries its instance name
 * (oid) and state; its attribute elements hold the values, in the XML Schema text form of the
 * attribute's data type. Schema elements are written in the XML Schema namespace under the prefix
 * "xs".
 */
@Internal
public class ComponentXmlUtilsImpl implements ComponentXmlUtils {

	/**
	 * The DOM namespace URI for every schema element created here. getElementsByTagNameNS must use
	 * this same URI to find them.
	 */
	private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
	private static final String XSD_PREFIX = "xs";
	private static final String COMPLEX_TYPE_SUFFIX = "Type";

	private I18n i18n;
	private MessageProvider messageProvider;
	/**
	 * Defaults to "pf". formatWithDefaultNamespace uses it to qualify names of component types.
	 */
	private String namespacePrefix = "pf";

	/**
	 * The new document is namespace-aware and gets an xs:schema element as its root.
	 */
	@Override
	public Document createXsdSchemaRootElement() {
		Document document = newDocument();
		document.appendChild(xsd(document, "schema"));
		return document;
	}

	/**
	 * Appends the schema to the given document. A DOM document allows only one root element, so
	 * this must be called on a document that has no root yet. The version is written in Java
	 * double form, so 2 becomes "2.0".
	 */
	@Override
	public Element createXsdSchemaRootElement(String originalNamespace, double version, RootEntityType entityType, String namespacePrefix,
			Document doc) {
		Element schema = xsd(doc, "schema");
		schema.setAttribute("targetNamespace", originalNamespace);
		schema.setAttribute("version", String.valueOf(version));
		schema.setAttribute("xmlns:" + namespacePrefix, originalNamespace);
		doc.appendChild(schema);
		return schema;
	}

	@Override
	public I18n getI18n() {
		return i18n;
	}

	@Override
	public String getNamespacePrefix() {
		return namespacePrefix;
	}

	@Override
	public String getNoChangeState() {
		return State.NoChange.name();
	}

	@Override
	public String getUpdatedState() {
		return State.Updated.name();
	}

	@Override
	public String getDeletedState() {
		return State.Deleted.name();
	}

	@Override
	public String getCreatedState() {
		return State.Created.name();
	}

	/**
	 * Every message built here has ERROR severity. The text comes from the message provider, which
	 * must be set before this is called.
	 */
	@Override
	public Message getMessage(String code, Object[] arguments) {
		Message message = new Message();
		message.setCode(code);
		message.setMessage(messageProvider.getMessage(code, arguments));
		message.setSeverity(Message.Severity.ERROR);
		return message;
	}

	/**
	 * The component element's "state" attribute. Its values are the State names that the getters
	 * above return.
	 */
	@Override
	public String getComponentXmlState(Node componentNode) {
		return AbstractComponentXmlUtils.getNodeAttributeValue(componentNode, "state");
	}

	@Override
	public String getComponentXmlOidAttribute(Node componentNode) {
		return AbstractComponentXmlUtils.getNodeAttributeValue(componentNode, "oid");
	}

	@Override
	public void setComponentAttributes(ComponentInfo componentInfo, Map<String, AttributeConfiguration> attributeConfigurations,
			List<Node> attributeNodes, ResultStatus messagesHolders) {
		setComponentAttributes(componentInfo, attributeConfigurations, attributeNodes, messagesHolders, true);
	}

	/**
	 * Each attribute element is written through the attribute's entity path; elements of unknown
	 * attributes are skipped. Without overWrite, values already set are kept. A value that cannot be
	 * read or written adds an XML012 message.
	 */
	@Override
	public void setComponentAttributes(ComponentInfo componentInfo, Map<String, AttributeConfiguration> attributeConfigurations,
			List<Node> attributeNodes, ResultStatus messagesHolders, boolean overWrite) {
		// Each node is handled on its own. A failure on one node adds a message, and the remaining
		// nodes are still processed.
		for (Node node : attributeNodes) {
			// localName gives the same name for "pf:amount" and "amount", so prefixed elements
			// match their configuration.
			AttributeConfiguration configuration = attributeConfigurations.get(localName(node));
			// Unknown elements, and attributes with no entity path, are skipped without a message.
			if (configuration == null || configuration.getAttributeMetadata().getPathToEntityField() == null) {
				continue;
			}
			AttributeMetadata metadata = configuration.getAttributeMetadata();
			try {
				// Without overWrite, the current value is read through the same path, and any
				// non-null value is kept.
				if (!overWrite && MVEL.eval(metadata.getPathToEntityField(), componentInfo) != null) {
					continue;
				}
				// Empty element text becomes null, so with overWrite an empty element clears the
				// value.
				MVEL.setProperty(componentInfo, metadata.getPathToEntityField(), toValue(node.getTextContent(), metadata.getDataType()));
			} catch (RuntimeException e) {
				AbstractComponentXmlUtils.appendMessageToResultStatus(getMessage("XML012",
						new Object[] { metadata.getName(), node.getTextContent(), e.getMessage() }), messagesHolders);
			}
		}
	}

	/**
	 * Null or empty text gives null. Otherwise the data type suffix chooses the parse: for an
	 * integer type, "12" gives 12, and "1.5" throws NumberFormatException, which the caller
	 * reports as XML012.
	 */
	private static Object toValue(String text, DataType dataType) {
		if (text == null || text.isEmpty()) {
			return null;
		}
		String suffix = DataTypeUtils.getDataTypeSuffix(dataType);
		if ("booleanValue".equals(suffix)) {
			// Boolean.valueOf never throws. "TRUE" gives true, and any other text, such as "yes",
			// gives false.
			return Boolean.valueOf(text);
		} else if ("integerValue".equals(suffix)) {
			return Integer.valueOf(text);
		} else if ("bigDecimalValue".equals(suffix)) {
			return new BigDecimal(text);
		} else if ("dateValue".equals(suffix)) {
			// DatatypeConverter parses the xs:dateTime form into a Calendar, and getTime turns
			// that into a java.util.Date. Text in another form throws IllegalArgumentException.
			return DatatypeConverter.parseDateTime(text).getTime();
		}
		// Any other data type keeps the text as a String.
		return text;
	}

	/**
	 * The instance of the component's reference named by the node's oid; null when there is none.
	 */
	@Override
	public ComponentInfo resolveComponentInstanceFromXmlNode(Node node, ComponentConfiguration componentCfg,
			Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
		// Looks up the instance by the node's oid within the configuration's reference name.
		return AbstractComponentXmlUtils.resolveComponentInstance(allInstances, componentCfg.getReferenceName(), getComponentXmlOidAttribute(node));
	}

	/**
	 * The parent instance becomes the dependency of the resolved instance, which is returned. The
	 * import hands the parent first (SmartComponent), so the two instances come in that order.
	 */
	@Override
	public ComponentInfo injectDependencies(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, ComponentInfo parentInstance,
			ComponentInfo resolvedInstance, Component component) {
		// When no instance was resolved, no injection happens and null is returned.
		if (resolvedInstance != null) {
			component.injectDependencies(resolvedInstance, Collections.singletonList(parentInstance));
		}
		return resolvedInstance;
	}

	@Override
	public void addComponentAttribute(Document xmlDocument, Element complexTypeElement, Map.Entry<String, AttributeConfiguration> attrE) {
		// minOccurs "0" makes each attribute element optional. A bigDecimalValue attribute, for
		// example, is written with type "xs:decimal".
		Element element = xsd(xmlDocument, "element");
		element.setAttribute("name", attrE.getKey());
		element.setAttribute("type", XSD_PREFIX + ":" + xsdType(attrE.getValue().getAttributeMetadata().getDataType()));
		element.setAttribute("minOccurs", "0");
		complexTypeElement.appendChild(element);
	}

	@Override
	public void addComponentAttributes(Element complexTypeElement, Document xmlDocument, ComponentConfigurationDTO configuration,
			Element parentElement) {
		// Each configured attribute is appended to parentElement, in the map's iteration order.
		for (Map.Entry<String, AttributeConfiguration> attribute : configuration.getAttributeConfiguration().entrySet()) {
			addComponentAttribute(xmlDocument, parentElement, attribute);
		}
	}

	/**
	 * Mirrors toValue, so the schema type matches the form the import parses: boolean, integer,
	 * decimal, dateTime, and string for everything else.
	 */
	private static String xsdType(DataType dataType) {
		String suffix = DataTypeUtils.getDataTypeSuffix(dataType);
		if ("booleanValue".equals(suffix)) {
			return "boolean";
		} else if ("integerValue".equals(suffix)) {
			return "integer";
		} else if ("bigDecimalValue".equals(suffix)) {
			return "decimal";
		} else if ("dateValue".equals(suffix)) {
			return "dateTime";
		}
		return "string";
	}

	/**
	 * A null maximum is unbounded.
	 */
	@Override
	public void addComponentElement(Document doc, Element parentElement, String description, String complexTypeName, Integer minOccurs,
			Integer maxOccurs) {
		Element element = xsd(doc, "element");
		element.setAttribute("name", description);
		// The type name is qualified with the instance's namespace prefix, not with "xs".
		element.setAttribute("type", formatWithDefaultNamespace(complexTypeName));
		element.setAttribute("minOccurs", AbstractComponentXmlUtils.getIntegerValue(minOccurs));
		// maxOccurs 3 is written as "3". A null maxOccurs is written as "unbounded".
		element.setAttribute("maxOccurs", maxOccurs == null ? "unbounded" : maxOccurs.toString());
		parentElement.appendChild(element);
	}

	@Override
	public boolean containsComponentComplexType(Element xmlDocumentElement, String complexTypeName) {
		return getComponentComplexType(xmlDocumentElement, complexTypeName) != null;
	}

	@Override
	public Element getComponentComplexType(Element xmlDocumentElement, String complexTypeName) {
		// getElementsByTagNameNS searches all descendants, not only direct children. It finds only
		// elements created with this namespace, such as those made by the xsd helper.
		NodeList types = xmlDocumentElement.getElementsByTagNameNS(XSD_NAMESPACE, "complexType");
		for (int i = 0; i < types.getLength(); i++) {
			Element type = (Element) types.item(i);
			if (complexTypeName.equals(type.getAttribute("name"))) {
				return type;
			}
		}
		return null;
	}

	@Override
	public Element addComponentComplexTypeElement(Document xmlDocument, Element complexTypeElement, String componentName) {
		// Does not check for an existing type of the same name.
		// addComponentComplexTypeElementIfNonExists does that check first.
		Element type = xsd(xmlDocument, "complexType");
		type.setAttribute("name", componentName);
		complexTypeElement.appendChild(type);
		return type;
	}

	@Override
	public Element addComponentComplexTypeElementIfNonExists(Document xmlDocument, Element parent, String componentName) {
		// The search covers parent's whole subtree, so an existing type at any depth below parent
		// is reused.
		Element existing = getComponentComplexType(parent, componentName);
		return existing != null ? existing : addComponentComplexTypeElement(xmlDocument, parent, componentName);
	}

	@Override
	public String formatComponentComplexTypeName(String componentName) {
		// For example, "Driver" becomes "DriverType".
		return componentName + COMPLEX_TYPE_SUFFIX;
	}

	/**
	 * The sequence becomes the first child of the type, where nested components are added.
	 */
	@Override
	public Element addComponentSequenceElement(Document xmlDocument, Element xsdSequence) {
		// Reuses a sequence that is already the first child, so repeated calls add no second
		// sequence. An element created without a namespace has a null local name and does not
		// match.
		if (xsdSequence.getFirstChild() instanceof Element && "sequence".equals(xsdSequence.getFirstChild().getLocalName())) {
			return (Element) xsdSequence.getFirstChild();
		}
		Element sequence = xsd(xmlDocument, "sequence");
		// insertBefore with a null reference child appends, so a type with no children also gets
		// its sequence.
		xsdSequence.insertBefore(sequence, xsdSequence.getFirstChild());
		return sequence;
	}

	@Override
	public String formatWithDefaultNamespace(String name) {
		return AbstractComponentXmlUtils.formatWithNamespace(namespacePrefix, name);
	}

	@Override
	public void addCustomTypes(Element xmlNodesStatusTypesElement, Document xmlDocument) {
		// The component state type is currently the only custom type added.
		addComponentStateType(xmlNodesStatusTypesElement, xmlDocument);
	}

	/**
	 * The ComponentState simple type: a string restricted to the component states.
	 */
	@Override
	public void addComponentStateType(Element xmlNodesStatusTypesElement, Document xmlDocument) {
		Element type = xsd(xmlDocument, "simpleType");
		type.setAttribute("name", "ComponentState");
		Element restriction = xsd(xmlDocument, "restriction");
		restriction.setAttribute("base", XSD_PREFIX + ":string");
		// One enumeration per State constant, in declaration order. Their values are the same
		// names that the state getters return, so state attributes written from those getters
		// validate.
		for (State state : State.values()) {
			Element enumeration = xsd(xmlDocument, "enumeration");
			enumeration.setAttribute("value", state.name());
			restriction.appendChild(enumeration);
		}
		type.appendChild(restriction);
		xmlNodesStatusTypesElement.appendChild(type);
	}

	@Override
	public Element createProductXSDRootElement(Document xmlDocument, Element xmlProductDocRootElement) {
		Element product = xsd(xmlDocument, "element");
		product.setAttribute("name", "product");
		xmlProductDocRootElement.appendChild(product);
		return product;
	}

	@Override
	public void addProductAttributes(Document xmlDocument, Element newProductDocRootElement) {
		// Both product attributes are typed xs:string and are appended directly to the given
		// element.
		for (String name : new String[] { "name", "version" }) {
			Element attribute = xsd(xmlDocument, "attribute");
			attribute.setAttribute("name", name);
			attribute.setAttribute("type", XSD_PREFIX + ":string");
			newProductDocRootElement.appendChild(attribute);
		}
	}

	@Override
	public Node getAttributeNodeByAttributeName(List<Node> nodes, String nodeName) {
		// Returns the first node whose local name matches, or null when no node matches.
		for (Node node : nodes) {
			if (nodeName.equals(localName(node))) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Length and pattern constraints of the attribute become facets of the simple type.
	 */
	@Override
	public void resolveAttributeConstraints(Element xsAttributeSimpleType, AttributeMetadata attributeMetaData) {
		// With no constraints, nothing is added. Otherwise a restriction is added even if neither
		// facet is set, which then just restates the base type.
		if (attributeMetaData.getAttributeConstraints() == null) {
			return;
		}
		Document document = xsAttributeSimpleType.getOwnerDocument();
		Element restriction = xsd(document, "restriction");
		// The base type comes from the same mapping as attribute elements. For example, a
		// maxLength of 20 and a pattern of "[A-Z]+" on a text attribute give a restriction with
		// base xs:string and both facets.
		restriction.setAttribute("base", XSD_PREFIX + ":" + xsdType(attributeMetaData.getDataType()));
		Integer maxLength = attributeMetaData.getAttributeConstraints().getMaxLength();
		if (maxLength != null) {
			Element facet = xsd(document, "maxLength");
			facet.setAttribute("value", maxLength.toString());
			restriction.appendChild(facet);
		}
		String regExp = attributeMetaData.getAttributeConstraints().getRegExp();
		if (regExp != null) {
			Element facet = xsd(document, "pattern");
			facet.setAttribute("value", regExp);
			restriction.appendChild(facet);
		}
		xsAttributeSimpleType.appendChild(restriction);
	}

	/**
	 * The configured serialization XPath, else the reference name.
	 */
	@Override
	public String resolveComponentSerializationXPath(ComponentConfiguration configuration) {
		return configuration.getSerializationXPath() != null ? configuration.getSerializationXPath() : configuration.getReferenceName();
	}

	private static String localName(Node node) {
		// Nodes parsed without namespace awareness have a null local name, so the prefix is cut
		// off by hand. "pf:amount" gives "amount". With no colon, indexOf returns -1, and +1 keeps
		// the whole name.
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName().substring(node.getNodeName().indexOf(':') + 1);
	}

	private static Element xsd(Document document, String name) {
		// Creates the element with a qualified name such as "xs:element" in the XML Schema
		// namespace.
		return document.createElementNS(XSD_NAMESPACE, XSD_PREFIX + ":" + name);
	}

	private static Document newDocument() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness is needed so that the createElementNS elements keep their
			// namespace and local name.
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			// A factory configuration error becomes an unchecked exception, so callers need no
			// throws clause.
			throw new IllegalStateException(e);
		}
	}

	public void setI18n(I18n i18n) {
		this.i18n = i18n;
	}

	/**
	 * Required by getMessage, which otherwise fails on its first use.
	 */
	public void setMessageProvider(MessageProvider messageProvider) {
		this.messageProvider = messageProvider;
	}

	/**
	 * Replaces the default "pf" for every later type name that formatWithDefaultNamespace
	 * qualifies.
	 */
	public void setNamespacePrefix(String namespacePrefix) {
		this.namespacePrefix = namespacePrefix;
	}
}
