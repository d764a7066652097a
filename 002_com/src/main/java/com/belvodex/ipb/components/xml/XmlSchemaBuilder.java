/*
 * Assembles an Apache XmlSchema model that describes a product's serialized XML from registered
 * component parts and their attributes. A factory method fixes the product identity and a
 * namespace URI format, and addComponent fills the components map keyed by reference name. build
 * then runs a fixed sequence: create the schema and its namespaces, add the product root type and
 * shared types, merge attributes that share a serialization path, emit one complex type per
 * component path token, emit attribute elements, and link child components into their parents'
 * sequences. Later steps look up complex types and sequences by the name token + "_Type" that
 * earlier steps created, so the order inside build matters. build also replaces
 * productNamespaceUriFormat with the formatted URI, which all later product-namespace elements and
 * attributes use.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.components.serialization.domain.State;
import com.belvodex.ipb.components.util.XmlSchemaGenerationUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaForm;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSequenceMember;
import org.apache.ws.commons.schema.XmlSchemaSimpleContent;
import org.apache.ws.commons.schema.XmlSchemaSimpleContentExtension;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaSimpleTypeRestriction;
import org.apache.ws.commons.schema.utils.NamespaceMap;
import org.springframework.util.Assert;

/**
 * Stateful builder: one instance accumulates components and then produces the schema. The
 * constructor is private, so instances are created through the getInstance factories.
 */
@Internal
public class XmlSchemaBuilder {

	/**
	 * Separator for serialization XPaths; StringUtils.split drops empty tokens, so
	 * "/Policy/Vehicle" and "Policy/Vehicle" both give [Policy, Vehicle].
	 */
	protected static final String DELIMITER = "/";
	/**
	 * Every complex type generated here is named token + "_" + TYPE_SUFFIX, e.g. "Vehicle_Type",
	 * and later build steps rebuild the name the same way to find it.
	 */
	protected static final String TYPE_SUFFIX = "Type";
	protected static final String STRING_TYPE = "string";
	protected static final String EMPTY_STRING = "";
	/**
	 * Appended to reference names to form cid and parentRefId, so "Vehicle" becomes "Vehicle1".
	 */
	protected static final String STRING_ONE = "1";
	protected static final String STRING_NO_CHANGE = "NoChange";
	
	private static final Log LOG = LogFactory.getLog(XmlSchemaBuilder.class);

	protected String productCode;
	protected double productVersion;
	protected RootEntityType rootEntityType;
	protected String entitySubtype;

	/**
	 * Starts as the MessageFormat pattern from XmlSchemaGenerationUtils and is overwritten with
	 * the formatted URI in createRootSequenceElement; createXmlSchema formats the same pattern
	 * separately into a local value.
	 */
	private String productNamespaceUriFormat;

	/**
	 * A blank value means createXmlSchema derives a prefix from product code and version and
	 * stores it here.
	 */
	protected String productNamspacePrefix = EMPTY_STRING;
	protected String xmlNamespaceUri = "http://www.w3.org/2001/XMLSchema";
	protected String xmlNamespacePrefix = "xs";
	/**
	 * Keyed by reference name; adding a part under a key already present replaces the earlier
	 * part.
	 */
	protected final Map<String, ComponentXmlSchemaPart> components = new HashMap<String, ComponentXmlSchemaPart>();
	
	protected XmlSchemaBuilderUtils xmlSchemaBuilderUtils;


	private XmlSchemaBuilder() {
		
	}
	
	/**
	 * Fills the identity fields and computes the namespace URI format once from the passed values.
	 * Later setter calls on product code or version do not recompute that format, but they do
	 * change the arguments used to fill it and the product attribute defaults.
	 */
	public static XmlSchemaBuilder getInstance(String productCode, double productVersion, RootEntityType rootEntityType,
			String entitySubtype, XmlSchemaBuilderUtils xmlSchemaBuilderUtils) {
		XmlSchemaBuilder xmlSchemaBuilder = new XmlSchemaBuilder();
		xmlSchemaBuilder.productCode = productCode;
		xmlSchemaBuilder.productVersion = productVersion;
		xmlSchemaBuilder.xmlSchemaBuilderUtils = xmlSchemaBuilderUtils;
		xmlSchemaBuilder.entitySubtype = entitySubtype;
		xmlSchemaBuilder.setRootEntityType(rootEntityType);
		xmlSchemaBuilder.productNamespaceUriFormat = XmlSchemaGenerationUtils.constructDefaultNameSpaceURI(productCode, productVersion, rootEntityType, entitySubtype);
		
		return xmlSchemaBuilder;
	}
	
	/**
	 * Same as the other factory, then overrides the XML Schema namespace URI and prefix, which
	 * later steps use for built-in types such as string, double and decimal.
	 */
	public static XmlSchemaBuilder getInstance(String xmlNamespaceUri, String xmlNamespacePrefix,
			String productCode, double productVersion, RootEntityType rootEntityType,
			String entitySubtype, XmlSchemaBuilderUtils xmlSchemaBuilderUtils) {
		XmlSchemaBuilder xmlSchemaBuilder = getInstance(productCode, productVersion, rootEntityType,
				entitySubtype, xmlSchemaBuilderUtils);
		
		xmlSchemaBuilder.xmlNamespaceUri = xmlNamespaceUri;
		xmlSchemaBuilder.xmlNamespacePrefix = xmlNamespacePrefix;
		
		return xmlSchemaBuilder;
	}
	

	/**
	 * Derives a part from the configuration. cid and parentRefId are the reference and connection
	 * names with "1" appended (connection "Policy" gives parentRefId "Policy1"), state starts as
	 * NoChange, and calculateMinInstances may lower the minimum instance count to 0.
	 */
	public ComponentXmlSchemaPart addComponent(ComponentConfiguration componentConfiguration){
		ComponentXmlSchemaPart newComponent = new ComponentXmlSchemaPart();
		newComponent.setComponentName(componentConfiguration.getComponentName());
		newComponent.setComponentVersion(componentConfiguration.getComponentVersion());
		newComponent.setComponentCid(componentConfiguration.getReferenceName() + STRING_ONE);
		newComponent.setComponentParentRefId(componentConfiguration.getConnectionRefName() + STRING_ONE);
		newComponent.setComponentState(STRING_NO_CHANGE);
		
		newComponent.setComponentReference(componentConfiguration.getReferenceName());
		newComponent.setConnectedToRefName(componentConfiguration.getConnectionRefName());
		newComponent.setComponentRefName(componentConfiguration.getReferenceName());
	
		newComponent.setSerializationXPath(componentConfiguration.getSerializationXPath());
		
		newComponent.setMinInstances(calculateMinInstances(componentConfiguration));
		newComponent.setMaxInstances(componentConfiguration.getMaxInstances());
		components.put(componentConfiguration.getReferenceName(), newComponent);
		
		return newComponent;
	}
	

	
	
	/**
	 * Returns 0 when the component has an applied rule with a non-blank converted condition, or
	 * has an optional question, so such components may be absent. Otherwise it returns the
	 * configured minimum unchanged.
	 */
	private int calculateMinInstances(ComponentConfiguration componentConfiguration) {
		if(componentConfiguration.getComponentAppliedRule() != null &&
				StringUtils.isNotBlank(componentConfiguration.getComponentAppliedRule().getConvertedConditionExpression())){
		
			return 0;
		}
		if(componentConfiguration.hasOptionalQuestion()){
			return 0;
		}

		return componentConfiguration.getMinInstances();
	}
	
	/**
	 * Registers a prebuilt part under its componentRefName; a null part fails the Spring assertion
	 * with an IllegalArgumentException.
	 */
	public ComponentXmlSchemaPart addComponent(ComponentXmlSchemaPart componentXmlSchemaPart) {
		Assert.notNull(componentXmlSchemaPart, "Component xml schema part cannot be null");
		components.put(componentXmlSchemaPart.getComponentRefName(), componentXmlSchemaPart);
		
		return componentXmlSchemaPart;
	}
	
	/**
	 * Call after all components are registered. applyComponentsGenLogic must run before
	 * applyAttributeGenLogic and mapComponentsToParents, because both fetch sequences of the
	 * complex types it creates.
	 */
	public XmlSchema build() {
		XmlSchema schema = createXmlSchema();
		XmlSchemaSequence rootSequenceElement = createRootSequenceElement(schema);
		
		Map<String, List<ComponentAttributeXmlSchemaPart>> mapOfComponentAttributes = getAttributesForAnalysis();
		// Null when no serialization key is shared by two attributes; in that case each attribute
		// is emitted as it stands.
		Map<String, ComponentAttributeXmlSchemaPart> normalizedAttributes = analyzeAttributes(mapOfComponentAttributes);
		
		applyComponentsGenLogic(schema, rootSequenceElement);	
		
		applyAttributeGenLogic(schema, normalizedAttributes);
		
		mapComponentsToParents(schema);
		
		return schema;
	}

	/**
	 * Creates Product_Type with optional attributes whose defaults carry the product identity, a
	 * global product element of that type, and the ComponentState and MoneyOrNumberType types. It
	 * returns Product_Type's sequence, into which applyComponentsGenLogic places each top-level
	 * component element.
	 */
	private XmlSchemaSequence createRootSequenceElement(XmlSchema schema) {
		// MessageFormat fills argument 0 with the product code and argument 1 with the version
		// wherever the pattern uses them. The result replaces the field, so every later use sees
		// the final URI.
		productNamespaceUriFormat = MessageFormat.format(productNamespaceUriFormat, productCode, productVersion);
		
		XmlSchemaComplexType productComplexType = xmlSchemaBuilderUtils.createAddComplexType(schema, "Product_" + TYPE_SUFFIX);
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaElement("product", productComplexType.getName(),
				productNamespaceUriFormat, schema);
		
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(productComplexType, "name", STRING_TYPE,
				xmlNamespaceUri, XmlAttributeUsage.optional, productCode);
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(productComplexType, "version", "double",
				xmlNamespaceUri, XmlAttributeUsage.optional, String.valueOf(productVersion));
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(productComplexType, "productCode", STRING_TYPE,
				xmlNamespaceUri, XmlAttributeUsage.optional, productCode);
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(productComplexType, "productVersion", "double",
				xmlNamespaceUri, XmlAttributeUsage.optional, String.valueOf(productVersion));
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(productComplexType, "rootEntityType", STRING_TYPE,
				xmlNamespaceUri, XmlAttributeUsage.optional, rootEntityType.toString());
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(productComplexType, "entitySubtype", STRING_TYPE,
				xmlNamespaceUri, XmlAttributeUsage.optional, entitySubtype);

		XmlSchemaSimpleType componentStateSimpleType = xmlSchemaBuilderUtils.createAddIfNoneExistsSimpleType(schema, "ComponentState");
		XmlSchemaSimpleTypeRestriction restriction = xmlSchemaBuilderUtils.addRestriction(componentStateSimpleType, STRING_TYPE, xmlNamespaceUri);
		
		createMoneyOrNumberType(schema);
		
		// Each State constant name becomes an allowed value of ComponentState, which the state
		// attribute of every component type references.
		for (State state : State.values()) {
			xmlSchemaBuilderUtils.addEnumeration(restriction, state.name(), false);
		}

		return xmlSchemaBuilderUtils.createAddSequenceElement(schema, productComplexType);
	}

	/**
	 * Groups the attributes of all components by serialization XPath, falling back to the
	 * attribute name when the path is blank. Components iterate in HashMap order, so the order
	 * inside each list is not registration order, and normalizeAttributes keeps the first name and
	 * data type it meets.
	 */
	private Map<String, List<ComponentAttributeXmlSchemaPart>> getAttributesForAnalysis() {
		// collect all component attributes
		Map<String, List<ComponentAttributeXmlSchemaPart>> mapOfComponentAttributes = new HashMap<String, List<ComponentAttributeXmlSchemaPart>>();
		for (ComponentXmlSchemaPart component : this.components.values()) {
			for (ComponentAttributeXmlSchemaPart attribute : component.getComponentAttributes()) {
				String attributeXPath = getAttributeSerializationXPath(attribute.getSerializationXPath(), attribute.getName());
				if (mapOfComponentAttributes.containsKey(attributeXPath)) {
					mapOfComponentAttributes.get(attributeXPath).add(attribute);
				} else {
					List<ComponentAttributeXmlSchemaPart> listOfAttributes = new ArrayList<ComponentAttributeXmlSchemaPart>();
					listOfAttributes.add(attribute);
					mapOfComponentAttributes.put(attributeXPath, listOfAttributes);
				}
			}
		}
		return mapOfComponentAttributes;
	}
	
	/**
	 * Normalizes only when some key holds two or more attributes; then every key, including those
	 * with a single attribute, maps to a merged copy. Otherwise it returns null, which
	 * resolveAttributeData treats as "use the attribute unchanged".
	 */
	private Map<String, ComponentAttributeXmlSchemaPart> analyzeAttributes(Map<String, List<ComponentAttributeXmlSchemaPart>> mapOfComponentAttributes) {
		boolean analysisNeeded = false;
		
		// detect if we need to make a analysis of different versions of the same attribute
		for (List<ComponentAttributeXmlSchemaPart> attriesList : mapOfComponentAttributes.values()) {
			if (attriesList.size() > 1) {
				analysisNeeded = true;
				break;
			}

		}

		ResultStatus resultStatus = new ResultStatus();
		Map<String, ComponentAttributeXmlSchemaPart> normalizedAttributes = null;
		if (analysisNeeded) {
			normalizedAttributes = normalizeAttributes(mapOfComponentAttributes, resultStatus);
		}
		
		// TODO: deside what to do if there are errors
		return normalizedAttributes;
	}
	
	/**
	 * Defines MoneyOrNumberType: simple content extending decimal from the XML Schema namespace,
	 * plus an optional currencyCd string attribute with no default. BigDecimal, Number and Money
	 * attributes use it as their element type.
	 */
	private void createMoneyOrNumberType(XmlSchema schema) {
		XmlSchemaComplexType moneyOrNumberComplexType = xmlSchemaBuilderUtils.createAddComplexType(schema, "MoneyOrNumberType");
		XmlSchemaSimpleContent moneyContent = new XmlSchemaSimpleContent();
		XmlSchemaSimpleContentExtension extension = new XmlSchemaSimpleContentExtension();
		moneyContent.setContent(extension);
		extension.setBaseTypeName(new QName(xmlNamespaceUri, "decimal"));
		
		extension.getAttributes().add(
				xmlSchemaBuilderUtils.createXmlSchemaAttribute("currencyCd", STRING_TYPE, xmlNamespaceUri, XmlAttributeUsage.optional, null));
		moneyOrNumberComplexType.setContentModel(moneyContent);
	}
	
	/**
	 * For each component, splits its full serialization path and ensures a complex type and
	 * sequence named token_Type for every token. The last token's type gets the bookkeeping
	 * attributes (cid, parentRefId, refId, reference, state, name, version) plus the component's
	 * own XML attributes, with the component's values as defaults. Example: path "Policy/Vehicle"
	 * yields Policy_Type and Vehicle_Type, the attributes on Vehicle_Type, and a Policy element in
	 * the root sequence.
	 */
	private void applyComponentsGenLogic(XmlSchema schema, XmlSchemaSequence rootSequenceElement) {
		for (ComponentXmlSchemaPart component : this.components.values()) {
			String serializationXPath = XmlSchemaBuilderUtils.getComponentSerializationXPath(component, this.components);
			String[] serializationXPathSplit = StringUtils.split(serializationXPath, DELIMITER);

			for (int i = 0; i < serializationXPathSplit.length; i++) {
				XmlSchemaComplexType complexType = xmlSchemaBuilderUtils.checkCreateAddComplexType(schema, serializationXPathSplit[i] + "_"
						+ TYPE_SUFFIX);
				xmlSchemaBuilderUtils.checkCreateAddComplexTypeSequence(schema, serializationXPathSplit[i] + "_" + TYPE_SUFFIX);

				// append attributes to last
				if (i == serializationXPathSplit.length - 1) {
					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(complexType, "cid", STRING_TYPE,
							xmlNamespaceUri, XmlAttributeUsage.optional, component.getComponentCid());
					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(complexType, "parentRefId", STRING_TYPE,
							xmlNamespaceUri, XmlAttributeUsage.optional, component.getComponentParentRefId());
					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(complexType, "refId", STRING_TYPE,
							xmlNamespaceUri, XmlAttributeUsage.optional, component.getComponentRefName());
					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(complexType, "reference", STRING_TYPE, 
							xmlNamespaceUri, XmlAttributeUsage.optional, component.getComponentReference());
					// state is typed by ComponentState in the product namespace rather than the
					// XML Schema namespace, because that simple type is defined in this schema.
					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(complexType, "state", "ComponentState", productNamespaceUriFormat, XmlAttributeUsage.optional,
							component.getComponentState());

					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(complexType, "name", STRING_TYPE, xmlNamespaceUri,
							XmlAttributeUsage.optional, EMPTY_STRING);
					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(complexType, "version", STRING_TYPE, xmlNamespaceUri,
							XmlAttributeUsage.optional, EMPTY_STRING);
					
					
					// A blank attribute namespace falls back to the XML Schema namespace through
					// resolveXmlNamespace.
					for(XmlTagAttributeSchemaPart xmlTagAttributeSchemaPart : component.getXmlAttributes()){
						xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaAttribute(complexType, xmlTagAttributeSchemaPart.getAttributeName(), xmlTagAttributeSchemaPart.getAttributeDataType(), 
								resolveXmlNamespace(xmlTagAttributeSchemaPart.getAttributeNamespace()), xmlTagAttributeSchemaPart.getUsageType(), EMPTY_STRING);
					}

				}

				// Only the first token attaches to the root sequence, with this component's min
				// and max instances; deeper tokens are attached to their parent type's sequence by
				// mapComponentsToParents.
				if (i == 0) {
					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaElement(serializationXPathSplit[i], serializationXPathSplit[i]
							+ "_" + TYPE_SUFFIX, Long.valueOf(component.getMinInstances()), Long.valueOf(component.getMaxInstances()),
							null, productNamespaceUriFormat,
							rootSequenceElement);
				}
				
			}

		}
	}
	
	/**
	 * Walks each component path again. For each token after the first, it adds an element of type
	 * token_Type to the previous token's sequence unless one with that name is already there, e.g.
	 * "Policy/Vehicle" puts a Vehicle element into Policy_Type's sequence. Min and max instances
	 * come from components.get(token), so each such token has to be a registered reference name.
	 */
	private void mapComponentsToParents(XmlSchema schema) {
		for (ComponentXmlSchemaPart component : this.components.values()) {
			String serializationXPath = XmlSchemaBuilderUtils.getComponentSerializationXPath(component, this.components);
			String[] serializationXPathSplit = StringUtils.split(serializationXPath, DELIMITER);

			for (int i = 1; i < serializationXPathSplit.length; i++) {
				// append each component node to its parent in hierarchy
				XmlSchemaSequence complexTypeSequenceElement = xmlSchemaBuilderUtils.getComplexTypeSequenceElement(schema,
						serializationXPathSplit[i - 1] + "_" + TYPE_SUFFIX);
				String cmpRefName = serializationXPathSplit[i];
				
				// Checking by name means a parent shared by several component paths gets each
				// child element only once.
				if (!containsElem(complexTypeSequenceElement, cmpRefName)) {
					ComponentXmlSchemaPart pathComponent = this.components.get(cmpRefName);
					xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaElement(cmpRefName, cmpRefName + "_" + TYPE_SUFFIX,
							Long.valueOf(pathComponent.getMinInstances()), Long.valueOf(pathComponent.getMaxInstances()), null, 
							productNamespaceUriFormat, complexTypeSequenceElement);
				}
			}

		}
	}
	
	/**
	 * Linear scan of the sequence items. Only XmlSchemaElement members are compared, by name;
	 * other particle kinds are ignored.
	 */
	private boolean containsElem(XmlSchemaSequence complexTypeSequenceElement, String componentReferenceName){
		for (XmlSchemaSequenceMember member : complexTypeSequenceElement.getItems()) {
			if(member instanceof XmlSchemaElement){
				if(componentReferenceName.equals(((XmlSchemaElement) member).getName())){
					return true;
				} 
			}
		}
			    
		return false;
	}	
	
	/**
	 * Emits each component's attributes as elements along their own serialization paths. The first
	 * token goes into the sequence of the component's last path token type, each later token into
	 * the previous token's type, and intermediate types are created as needed. Example: component
	 * path "Policy/Vehicle" with attribute path "Details/Make" gives a Details element of
	 * Details_Type in Vehicle_Type and a Make element in Details_Type.
	 */
	private void applyAttributeGenLogic(XmlSchema schema, Map<String, ComponentAttributeXmlSchemaPart> normalizedAttributes) {
		for (ComponentXmlSchemaPart component : this.components.values()) {
			
			// Sorts the list returned by getComponentAttributes by name, so elements appended to a
			// sequence follow the alphabetical order of attribute names.
			Collections.sort(component.getComponentAttributes(), new Comparator<ComponentAttributeXmlSchemaPart>() {
				
				@Override
				public int compare(ComponentAttributeXmlSchemaPart o1, ComponentAttributeXmlSchemaPart o2) {
					return o1.getName().compareTo(o2.getName());
				}
			});
	
			// process all component attributes
			for (ComponentAttributeXmlSchemaPart attribute : component.getComponentAttributes()) {
				
				
				// The merged copy supplies min and max occurs. The raw attribute is still passed
				// along for its own default and, in appendToprevious, its data type.
				ComponentAttributeXmlSchemaPart currentAttribute = resolveAttributeData(normalizedAttributes, attribute);

				String serializationXPath = getAttributeSerializationXPath(currentAttribute.getSerializationXPath(), currentAttribute.getName());
				String[] serializationXPathSplit = StringUtils.split(serializationXPath, DELIMITER);

				for (int i = 0; i < serializationXPathSplit.length; i++) {
					String xpathToken = serializationXPathSplit[i];
					
					// prepare type structures
					XmlSchemaComplexType tokenCT = null;
					XmlSchemaComplexType tokenCTSequence = null;
					// Only tokens that are not last need a complex type and sequence, because the
					// next token is placed into that sequence.
					if (i < serializationXPathSplit.length - 1) {
						tokenCT = xmlSchemaBuilderUtils.checkCreateAddComplexType(schema, xpathToken + "_" + TYPE_SUFFIX);
						tokenCTSequence = xmlSchemaBuilderUtils.checkCreateAddComplexTypeSequence(schema, xpathToken + "_" + TYPE_SUFFIX);
					}

					if (i == 0) {
						// need to add to last component element from root
						appendToLast(component, schema, serializationXPathSplit, currentAttribute, attribute, xpathToken, i);

					} else {
						// need to add to previous element
						appendToprevious(schema, serializationXPathSplit, currentAttribute, attribute, xpathToken, i);
						
					}

					// The terminal token is also passed to processLastToken, which targets the
					// same sequence and element name that appendToLast or appendToprevious just
					// used.
					if (i == serializationXPathSplit.length - 1) {
						processLastToken(component, schema, serializationXPathSplit, currentAttribute, attribute, xpathToken, i);
					}
				}

			}

		}
	}

	/**
	 * Places the token in the sequence of the component's own last path token type. At the
	 * terminal token the type is MoneyOrNumberType in the product namespace for BigDecimal, Number
	 * and Money, and otherwise the converted XML Schema type. At other tokens the type is
	 * token_Type in the product namespace. Data type, min and max come from currentAttribute,
	 * while the default comes from the raw attribute.
	 */
	private void appendToLast(ComponentXmlSchemaPart component, XmlSchema schema, String[] serializationXPathSplit,
			ComponentAttributeXmlSchemaPart currentAttribute, ComponentAttributeXmlSchemaPart attribute, String xpathToken, int i) {
		String componentXPath = XmlSchemaBuilderUtils.getComponentSerializationXPath(component, this.components);
		String[] componentSerialiationXPathSplit = StringUtils.split(componentXPath, DELIMITER);
		String lastComponentCTName = componentSerialiationXPathSplit[componentSerialiationXPathSplit.length - 1];
		XmlSchemaSequence componentCTSequence = xmlSchemaBuilderUtils.getComplexTypeSequenceElement(schema, lastComponentCTName + "_"
				+ TYPE_SUFFIX);

		String schemaType = null;
		String namespaceUri = null;
		if (i == serializationXPathSplit.length - 1) {
			if (currentAttribute.getDataType().equals(DataType.BigDecimal) || currentAttribute.getDataType().equals(DataType.Number)
					|| currentAttribute.getDataType().equals(DataType.Money)) {
				namespaceUri = productNamespaceUriFormat;
				schemaType = "MoneyOrNumberType";
			} else {
				namespaceUri = this.xmlNamespaceUri;
				schemaType = xmlSchemaBuilderUtils.convertToXmlDataType(currentAttribute.getDataType());
			}
		} else {
			schemaType = xpathToken + "_" + TYPE_SUFFIX;
			namespaceUri = productNamespaceUriFormat;
		}
		
		String defaultValue = null;
		if (i == serializationXPathSplit.length - 1) {
			//there should be only default value for terminal element
			defaultValue = attribute.getDefaultValue();
		}
		
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaElement(xpathToken, schemaType,
				currentAttribute.getMinOccurs(), currentAttribute.getMaxOccurs(), defaultValue, namespaceUri, componentCTSequence);
	}

	/**
	 * Makes the same type choice as appendToLast, but places the token in the previous token's
	 * sequence. It reads the data type from the raw attribute and the default from
	 * currentAttribute. Min and max come from currentAttribute for intermediate and terminal
	 * elements alike.
	 */
	private void appendToprevious(XmlSchema schema, String[] serializationXPathSplit, ComponentAttributeXmlSchemaPart currentAttribute,
			ComponentAttributeXmlSchemaPart attribute, String xpathToken, int i) {
		String previousTokenName = serializationXPathSplit[i - 1];
		XmlSchemaSequence previousCTSequence = xmlSchemaBuilderUtils.getComplexTypeSequenceElement(schema, previousTokenName
				+ "_" + TYPE_SUFFIX);

		String schemaType = null;
		String namespaceUri = null;
		if (i == serializationXPathSplit.length - 1) {
			if (attribute.getDataType().equals(DataType.BigDecimal) || attribute.getDataType().equals(DataType.Number)
					|| attribute.getDataType().equals(DataType.Money)) {
				namespaceUri = productNamespaceUriFormat;
				schemaType = "MoneyOrNumberType";
			} else {
				schemaType = xmlSchemaBuilderUtils.convertToXmlDataType(attribute.getDataType());
				namespaceUri = this.xmlNamespaceUri;
			}
		} else {
			schemaType = xpathToken + "_" + TYPE_SUFFIX;
			namespaceUri = productNamespaceUriFormat;
		}
		
		String defaultValue = null;
		if (i == serializationXPathSplit.length - 1) {
			//there should be only default value for terminal element
			defaultValue = currentAttribute.getDefaultValue();
		}

		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaElement(xpathToken, schemaType,
				currentAttribute.getMinOccurs(), currentAttribute.getMaxOccurs(), defaultValue, namespaceUri, previousCTSequence);
	}

	/**
	 * Picks the sequence the same way as appendToLast (i == 0) or appendToprevious (i > 0). It
	 * calls the element utility for the terminal token with the converted XML Schema type in
	 * xmlNamespaceUri, even for numeric data types, and with the raw attribute's default.
	 */
	private void processLastToken(ComponentXmlSchemaPart component, XmlSchema schema, String[] serializationXPathSplit,
			ComponentAttributeXmlSchemaPart currentAttribute, ComponentAttributeXmlSchemaPart attribute, String xpathToken, int i) {
		XmlSchemaSequence complexTypeSequence = null;
		if (i == 0) {
			String componentXPath = XmlSchemaBuilderUtils.getComponentSerializationXPath(component, this.components);
			String[] componentSerialiationXPathSplit = StringUtils.split(componentXPath, DELIMITER);
			String lastComponentCTName = componentSerialiationXPathSplit[componentSerialiationXPathSplit.length - 1];
			complexTypeSequence = xmlSchemaBuilderUtils.getComplexTypeSequenceElement(schema, lastComponentCTName + "_"
					+ TYPE_SUFFIX);
		} else {
			String previousTokenName = serializationXPathSplit[i - 1];
			complexTypeSequence = xmlSchemaBuilderUtils.getComplexTypeSequenceElement(schema, previousTokenName + "_" + TYPE_SUFFIX);
		}
		
		xmlSchemaBuilderUtils.createAddIfNoneExistsXmlSchemaElement(xpathToken,
				xmlSchemaBuilderUtils.convertToXmlDataType(currentAttribute.getDataType()),
				currentAttribute.getMinOccurs(), currentAttribute.getMaxOccurs(), attribute.getDefaultValue(), xmlNamespaceUri, complexTypeSequence);
	}
	

	/**
	 * A null, empty or whitespace namespace falls back to the XML Schema namespace URI.
	 */
	protected String resolveXmlNamespace(String namespace) {
		if(StringUtils.isBlank(namespace)){
			return xmlNamespaceUri;
		} else {
			return namespace;
		}
	}

	/**
	 * Looks up the merged attribute by the same key that getAttributesForAnalysis used. With a
	 * null map, or no entry for the key, it returns the attribute itself.
	 */
	protected ComponentAttributeXmlSchemaPart resolveAttributeData(Map<String, ComponentAttributeXmlSchemaPart> attributesMap, 
			ComponentAttributeXmlSchemaPart attribute) {
		if(attributesMap != null){
			String attributeXPath = getAttributeSerializationXPath(attribute.getSerializationXPath(), attribute.getName());
			if(attributesMap.containsKey(attributeXPath)){
				return attributesMap.get(attributeXPath);
			}
		}
		
		return attribute;
	}

	/**
	 * Key shared by grouping and lookup: the serialization XPath, or the attribute name when that
	 * path is null, empty or whitespace.
	 */
	private String getAttributeSerializationXPath(String serializationXPath, String attributeName) {
		if(StringUtils.isBlank(serializationXPath)){
			return attributeName;
		} else {
			return serializationXPath;
		}
	}
	
	/**
	 * Merges each group into a fresh part. Name, data type and serialization XPath come from the
	 * first attribute that has them; occurrence bounds and the default come from the helpers
	 * below. A data type differing from the one already taken adds an error message coded XSD001
	 * to resultStatus, and the merged part keeps the first type.
	 */
	private Map<String, ComponentAttributeXmlSchemaPart> normalizeAttributes(Map<String, List<ComponentAttributeXmlSchemaPart>> mapOfAttributes,
			ResultStatus resultStatus) {
		
		Map<String, ComponentAttributeXmlSchemaPart> normalizedAttributes = new HashMap<String, ComponentAttributeXmlSchemaPart>();
		
		for (Map.Entry<String, List<ComponentAttributeXmlSchemaPart>> attributes : mapOfAttributes.entrySet()) {
			ComponentAttributeXmlSchemaPart resultingAttribute = new ComponentAttributeXmlSchemaPart();
			
			for (ComponentAttributeXmlSchemaPart attribute : attributes.getValue()) {
				if(resultingAttribute.getName() == null) {
					resultingAttribute.setName(attribute.getName());
				}
				
				if(resultingAttribute.getDataType() == null) {
					resultingAttribute.setDataType(attribute.getDataType());
				}
				
				if(resultingAttribute.getSerializationXPath() == null) {
					resultingAttribute.setSerializationXPath(attribute.getSerializationXPath());
				}

				if(resultingAttribute.getDataType() != null && !resultingAttribute.getDataType().equals(attribute.getDataType())) {
					resultStatus.addMessage(createWrongAttrDataTypeMessage("Incompatible data type for attribute: " + attribute));
				}
			}
			
			resultingAttribute.setMinOccurs(getMinOccurs(attributes.getValue()));
			resultingAttribute.setMaxOccurs(getMaxOccurs(attributes.getValue()));
			resultingAttribute.setDefaultValue(getDefaultValue(attributes.getValue()));
			
			normalizedAttributes.put(attributes.getKey(), resultingAttribute);
		}

		return normalizedAttributes;
	}
	
	/**
	 * Any attribute with minOccurs 0 or null makes the merged element optional (0); otherwise the
	 * result is 1, not the smallest or largest value. For example, [2, 3] gives 1 and [1, null]
	 * gives 0.
	 */
	private Long getMinOccurs(List<ComponentAttributeXmlSchemaPart> attributes) {
		
		for (ComponentAttributeXmlSchemaPart attributeXmlSchemaPart : attributes) {
			if (Long.valueOf(0L).equals(attributeXmlSchemaPart.getMinOccurs())
					|| attributeXmlSchemaPart.getMinOccurs() == null) {
				return Long.valueOf(0);
			}
		}
		return Long.valueOf(1);
	}
	
	/**
	 * Like getMinOccurs, the most permissive bound wins: null (the schema default) if any merged
	 * attribute has no maxOccurs, otherwise the largest. For example [1, 0] gives 1.
	 */
	private Long getMaxOccurs(List<ComponentAttributeXmlSchemaPart> attributes) {
		// Starting at 0 only matters for an empty list; groups built by getAttributesForAnalysis
		// hold at least one attribute.
		Long maxOccurs = Long.valueOf(0);
		for (ComponentAttributeXmlSchemaPart attributeXmlSchemaPart : attributes) {
			if (attributeXmlSchemaPart.getMaxOccurs() == null) {
				return null;
			}
			maxOccurs = Math.max(maxOccurs, attributeXmlSchemaPart.getMaxOccurs());
		}
		return maxOccurs;
	}
	
	/**
	 * Keeps a default only when the attributes agree. A null seen before any non-null value is
	 * skipped, but a mismatch after a value is taken clears it. Examples: [null, "A", "A"] gives
	 * "A", ["A", null] gives null, and ["A", "B"] gives null.
	 */
	private String getDefaultValue(List<ComponentAttributeXmlSchemaPart> attributes) {
		String defaultValue = null;

		for (ComponentAttributeXmlSchemaPart attributeXmlSchemaPart : attributes) {
			if(defaultValue == null){
				defaultValue = attributeXmlSchemaPart.getDefaultValue();
			} else {
				if(!defaultValue.equals(attributeXmlSchemaPart.getDefaultValue())){
					defaultValue = null;
					break;
				}
			}
		}
		
		return defaultValue;
	}

	
	/**
	 * Error message coded XSD001, raised for conflicting data types among merged attributes.
	 */
	private Message createWrongAttrDataTypeMessage(String messageText) {
		Message message = createErrorMessage(messageText);
		message.setCode("XSD001");
		
		return message;
	}
	
	private Message createErrorMessage(String messageText) {
		Message message = new Message();
		message.setMessage(messageText);
		message.setSeverity(Message.Severity.ERROR);
		return message;
	}

	/**
	 * Builds an empty schema whose namespace context maps xmlNamespacePrefix to xmlNamespaceUri
	 * and the product prefix to the formatted product URI, which is also the target namespace.
	 * elementFormDefault is qualified, so local elements in instance documents carry the target
	 * namespace.
	 */
	protected XmlSchema createXmlSchema() {
		XmlSchema schema = new XmlSchema();

		NamespaceMap nsMap = new NamespaceMap();
		nsMap.add(xmlNamespacePrefix, xmlNamespaceUri);
		String productNamespaceUriFormatted = MessageFormat.format(productNamespaceUriFormat, productCode, this.productVersion);
		if(StringUtils.isBlank(this.productNamspacePrefix)){
			// Prefix derived from code and version with dots replaced, e.g. "ABC" and 1.5 give
			// "ABC1_5". It is stored in the field, so later builds and getProductNamspacePrefix
			// reuse it.
			productNamspacePrefix = (productCode + productVersion).replace(".", "_");
		}
		nsMap.add(productNamspacePrefix, productNamespaceUriFormatted);

		schema.setNamespaceContext(nsMap);
		schema.setTargetNamespace(productNamespaceUriFormatted);
		schema.setElementFormDefault(XmlSchemaForm.QUALIFIED);

		return schema;
	}

	public String getXmlNamespaceUri() {
		return xmlNamespaceUri;
	}

	public void setXmlNamespaceUri(String xmlNamespaceUri) {
		this.xmlNamespaceUri = xmlNamespaceUri;
	}

	public String getXmlNamespacePrefix() {
		return xmlNamespacePrefix;
	}

	public void setXmlNamespacePrefix(String xmlNamespacePrefix) {
		this.xmlNamespacePrefix = xmlNamespacePrefix;
	}

	/**
	 * Live view of the map's values, in HashMap order.
	 */
	public Collection<ComponentXmlSchemaPart> getComponents() {
		return components.values();
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public double getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(double productVersion) {
		this.productVersion = productVersion;
	}

	public RootEntityType getRootEntityType() {
		return rootEntityType;
	}

	public void setRootEntityType(RootEntityType rootEntityType) {
		this.rootEntityType = rootEntityType;
	}

	public void setXmlSchemaBuilderUtils(XmlSchemaBuilderUtils xmlSchemaBuilderUtils) {
		this.xmlSchemaBuilderUtils = xmlSchemaBuilderUtils;
	}


	/**
	 * Returns the pattern before build and the formatted URI after build, because
	 * createRootSequenceElement overwrites the field.
	 */
	public String getProductNamespaceUriFormat() {
		return productNamespaceUriFormat;
	}


	public String getProductNamspacePrefix() {
		return productNamspacePrefix;
	}
	
	
}
