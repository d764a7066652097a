/*
 * Builds and queries Apache XmlSchema object models: it creates or reuses named complex and simple
 * types, sequences, attributes, restrictions, enumeration facets and elements. It also decides
 * whether components and attributes are serialized, maps data types to XML type names, and derives
 * a component's serialization path. Most "IfNoneExists" and "check" methods first scan an existing
 * list (schema items, type attributes or group items) for a match and only build a new object on a
 * miss. Element and attribute builders give each new object a fresh, separate XmlSchema as its
 * owner. The only instance state is the data type map.
 */
package com.belvodex.ipb.components.xml;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.DataType;
import com.belvodex.ipb.components.domain.XmlSerializationSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaAttribute;
import org.apache.ws.commons.schema.XmlSchemaChoice;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaEnumerationFacet;
import org.apache.ws.commons.schema.XmlSchemaGroupParticle;
import org.apache.ws.commons.schema.XmlSchemaObject;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSequenceMember;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaSimpleTypeRestriction;
import org.apache.ws.commons.schema.XmlSchemaUse;
import org.springframework.util.Assert;

@Internal
public class XmlSchemaBuilderUtils {

	/**
	 * Separator placed between component reference names when getComponentSerializationXPath
	 * builds a path, e.g. "A" + "/" + "B".
	 */
	protected static final String DELIMITER = "/";

	/**
	 * Maps a DataType constant name to an XML type name; it is empty until setDataTypes supplies a
	 * map, so convertToXmlDataType returns null before then.
	 */
	private Map<String, String> dataTypes = new HashMap<String, String>();

	/**
	 * The second constructor argument true marks the type as top-level in the given schema; no
	 * lookup is made, so repeated calls with one name build separate objects.
	 */
	public static XmlSchemaComplexType createAddComplexType(XmlSchema schema, String fullComplexTypeName) {
		XmlSchemaComplexType compType = new XmlSchemaComplexType(schema, true);
		compType.setName(fullComplexTypeName);
		return compType;
	}

	public XmlSchemaComplexType checkCreateAddComplexType(XmlSchema schema, String fullComplexTypeName) {
		// Returns the first complex type in the schema items whose name equals the argument;
		// getName() is dereferenced, so every complex type in the items must be named.
		for (XmlSchemaObject item : schema.getItems()) {
			if (ClassUtils.isAssignable(item.getClass(), XmlSchemaComplexType.class)) {
				XmlSchemaComplexType ctype = (XmlSchemaComplexType) item;
				if (ctype.getName().equals(fullComplexTypeName)) {
					return ctype;
				}
			}
		}
		// On a miss this builds the type the same way createAddComplexType does.
		XmlSchemaComplexType compType = new XmlSchemaComplexType(schema, true);
		compType.setName(fullComplexTypeName);
		return compType;
	}

	public XmlSchemaComplexType checkCreateAddComplexTypeSequence(XmlSchema schema, String fullComplexTypeName) {
		XmlSchemaComplexType complexType = checkCreateAddComplexType(schema, fullComplexTypeName);
		// A missing particle or a non-sequence particle (such as a choice) is replaced by a new
		// empty sequence, discarding the old particle; an existing sequence is kept with its
		// items.
		if (complexType.getParticle() == null
				|| !ClassUtils.isAssignable(complexType.getParticle().getClass(), XmlSchemaSequence.class)) {
			createAddSequenceElement(schema, complexType);
		}
		return complexType;
	}

	/**
	 * Unlike createAddSequenceElement, this returns the sequence rather than the type, so a caller
	 * gets a ready container for elements.
	 */
	public static XmlSchemaSequence createComplexTypeWithSequence(XmlSchema schema, String fullComplexTypeName) {
		XmlSchemaComplexType complexType = XmlSchemaBuilderUtils.createAddComplexType(schema, fullComplexTypeName);
		XmlSchemaSequence sequence = new XmlSchemaSequence();
		complexType.setParticle(sequence);
		return sequence;
	}

	/**
	 * Overwrites any particle the type already has; the schema argument is not used.
	 */
	public static XmlSchemaSequence createAddSequenceElement(XmlSchema schema, XmlSchemaComplexType complexType) {
		XmlSchemaSequence sequence = new XmlSchemaSequence();
		complexType.setParticle(sequence);
		return sequence;
	}

	public static XmlSchemaSimpleType createSimpleType(XmlSchema schema, String simpleTypeName) {
		XmlSchemaSimpleType type = new XmlSchemaSimpleType(schema, true);
		type.setName(simpleTypeName);
		return type;
	}

	public static XmlSchemaSimpleType createAddSimpleType(XmlSchema schema, String simpleTypeName) {
		return createSimpleType(schema, simpleTypeName);
	}

	/**
	 * Reuses the first simple type in the schema items with this exact name; items whose name is
	 * null never match. A new top-level type is created only on a miss.
	 */
	public static XmlSchemaSimpleType createAddIfNoneExistsSimpleType(XmlSchema schema, String simpleTypeName) {
		XmlSchemaSimpleType simpleType = null;
		for (XmlSchemaObject item : schema.getItems()) {
			if (!ClassUtils.isAssignable(item.getClass(), XmlSchemaSimpleType.class)) {
				continue;
			}
			XmlSchemaSimpleType currentSimpleType = (XmlSchemaSimpleType) item;
			if (simpleTypeName.equals(currentSimpleType.getName())) {
				simpleType = currentSimpleType;
				break;
			}
		}
		if (simpleType == null) {
			simpleType = createSimpleType(schema, simpleTypeName);
		}
		return simpleType;
	}

	/**
	 * Returns null when no complex type has this name; otherwise behaves like the overload taking
	 * the type, which may replace a non-sequence particle.
	 */
	public XmlSchemaSequence getComplexTypeSequenceElement(XmlSchema schema, String fullComplexTypeName) {
		for (XmlSchemaObject item : schema.getItems()) {
			if (ClassUtils.isAssignable(item.getClass(), XmlSchemaComplexType.class)) {
				XmlSchemaComplexType complexType = (XmlSchemaComplexType) item;
				if (complexType.getName().equals(fullComplexTypeName)) {
					return getComplexTypeSequenceElement(schema, complexType);
				}
			}
		}
		return null;
	}

	public static XmlSchemaSequence getComplexTypeSequenceElement(XmlSchema schema, XmlSchemaComplexType complexType) {
		if (complexType.getParticle() != null
				&& ClassUtils.isAssignable(complexType.getParticle().getClass(), XmlSchemaSequence.class)) {
			return (XmlSchemaSequence) complexType.getParticle();
		}
		return createAddSequenceElement(schema, complexType);
	}

	/**
	 * The attribute is owned by a new, empty XmlSchema and is not top-level. defaultValue is set
	 * even when null, unlike createXmlSchemaElement.
	 */
	public static XmlSchemaAttribute createXmlSchemaAttribute(String attributeName, String attributeTypeName,
			String attributeNamespace, XmlAttributeUsage usage, String defaultValue) {
		XmlSchemaAttribute attribute = new XmlSchemaAttribute(new XmlSchema(), false);
		attribute.setName(attributeName);
		attribute.setSchemaTypeName(new QName(attributeNamespace, attributeTypeName));
		attribute.setUse(XmlSchemaUse.schemaValueOf(convertToBlockConstant(usage)));
		attribute.setDefaultValue(defaultValue);
		return attribute;
	}

	/**
	 * Only mandatory maps to required; optional, any other constant and null all map to optional.
	 */
	public static String convertToBlockConstant(XmlAttributeUsage usage) {
		if (XmlAttributeUsage.mandatory.equals(usage)) {
			return XmlSchemaUse.REQUIRED.toString();
		} else {
			return XmlSchemaUse.OPTIONAL.toString();
		}
	}

	public static XmlSchemaAttribute createAddXmlSchemaAttribute(XmlSchemaComplexType type, String attributeName,
			String attributeTypeName, String attributeNamespace, XmlAttributeUsage usage, String defaultValue) {
		XmlSchemaAttribute attribute = createXmlSchemaAttribute(attributeName, attributeTypeName, attributeNamespace,
				usage, defaultValue);
		type.getAttributes().add(attribute);
		return attribute;
	}

	/**
	 * A match needs an equal name, type local part and type namespace. Usage and default value are
	 * not compared, so an existing match is returned unchanged even if they differ.
	 */
	public XmlSchemaAttribute createAddIfNoneExistsXmlSchemaAttribute(XmlSchemaComplexType type, String attributeName,
			String attributeTypeName, String attributeNamespace, XmlAttributeUsage usage, String defaultValue) {
		XmlSchemaAttribute attribute = null;
		for (XmlSchemaObject item : type.getAttributes()) {
			if (!ClassUtils.isAssignable(item.getClass(), XmlSchemaAttribute.class)) {
				continue;
			}
			XmlSchemaAttribute currentAttribute = (XmlSchemaAttribute) item;
			if (attributeName.equals(currentAttribute.getName())
					&& attributeTypeName.equals(currentAttribute.getSchemaTypeName().getLocalPart())
					&& attributeNamespace.equals(currentAttribute.getSchemaTypeName().getNamespaceURI())) {
				attribute = currentAttribute;
				break;
			}
		}
		if (attribute == null) {
			attribute = XmlSchemaBuilderUtils.createXmlSchemaAttribute(attributeName, attributeTypeName,
					attributeNamespace, usage, defaultValue);
			type.getAttributes().add(attribute);
		}
		return attribute;
	}

	/**
	 * setContent replaces any content the simple type already had, so calling this twice leaves
	 * only the second restriction.
	 */
	public static XmlSchemaSimpleTypeRestriction addRestriction(XmlSchemaSimpleType simpleType, String baseTypeName,
			String namespaceUri) {
		XmlSchemaSimpleTypeRestriction restriction = new XmlSchemaSimpleTypeRestriction();
		restriction.setBaseTypeName(new QName(namespaceUri, baseTypeName));
		simpleType.setContent(restriction);
		return restriction;
	}

	/**
	 * Appends a facet; calling this again with the same value adds a duplicate facet.
	 */
	public static XmlSchemaEnumerationFacet addEnumeration(XmlSchemaSimpleTypeRestriction restriction,
			String enumarationName, boolean fixedValue) {
		XmlSchemaEnumerationFacet enumerationItem = new XmlSchemaEnumerationFacet(enumarationName, fixedValue);
		restriction.getFacets().add(enumerationItem);
		return enumerationItem;
	}

	/**
	 * A blank default value and null occurrence bounds are skipped, leaving the particle's own
	 * defaults. For example, minOccurs 0 and maxOccurs null give an optional element whose
	 * maxOccurs stays at its default.
	 */
	public static XmlSchemaElement createXmlSchemaElement(String name, String schemaTypeName, String defaultValue,
			Long minOccurs, Long maxOccurs, String namespaceUri) {
		XmlSchemaElement element = new XmlSchemaElement(new XmlSchema(), true);
		element.setName(name);
		element.setSchemaTypeName(new QName(namespaceUri, schemaTypeName));
		if (StringUtils.isNotBlank(defaultValue)) {
			element.setDefaultValue(defaultValue);
		}
		if (minOccurs != null) {
			element.setMinOccurs(minOccurs);
		}
		if (maxOccurs != null) {
			element.setMaxOccurs(maxOccurs);
		}
		return element;
	}

	public static XmlSchemaElement createXmlSchemaElement(String name, String schemaTypeName, String namespaceUri) {
		return createXmlSchemaElement(name, schemaTypeName, null, null, null, namespaceUri);
	}

	public static XmlSchemaElement createAddXmlSchemaElement(String name, String schemaTypeName, String namespaceUri,
			XmlSchemaChoice groupBaseToAddTo) {
		XmlSchemaElement xmlSchemaElement = createXmlSchemaElement(name, schemaTypeName, null, null, null, namespaceUri);
		groupBaseToAddTo.getItems().add(xmlSchemaElement);
		return xmlSchemaElement;
	}

	/**
	 * This delegates with null minOccurs, maxOccurs and defaultValue. The type variable keeps the
	 * call on the generic overload below even when a choice is passed.
	 */
	public <T extends XmlSchemaGroupParticle> XmlSchemaElement createAddIfNoneExistsXmlSchemaElement(String name,
			String schemaTypeName, String namespaceUri, T groupBaseToAddTo) {
		return createAddIfNoneExistsXmlSchemaElement(name, schemaTypeName, null, null, null, namespaceUri,
				groupBaseToAddTo);
	}

	public <T extends XmlSchemaGroupParticle> XmlSchemaElement createAddIfNoneExistsXmlSchemaElement(String name,
			String schemaTypeName, Long minOccurs, Long maxOccurs, String defaultValue, String namespaceUri,
			T groupBaseToAddTo) {

		Assert.notNull(name, "XML schema element name is null.");
		Assert.notNull(schemaTypeName, "XML schema element type name is null.");

		XmlSchemaElement element = null;

		// Any group that is not a sequence is cast to XmlSchemaChoice, so only sequences and
		// choices are accepted; other group kinds fail with ClassCastException.
		if (!ClassUtils.isAssignable(groupBaseToAddTo.getClass(), XmlSchemaSequence.class)) {
			element = checkIfSuchElementExists(((XmlSchemaChoice) groupBaseToAddTo).getItems(), name, namespaceUri);
		}

		if (element != null) {
			return element;
		}

		element = XmlSchemaBuilderUtils.createXmlSchemaElement(name, schemaTypeName, defaultValue, minOccurs, maxOccurs,
				namespaceUri);

		// Sequences are checked by the new element's QName rather than by name and namespace. When
		// a match already exists, the newly built element is returned but is not added to the
		// sequence.
		if (ClassUtils.isAssignable(groupBaseToAddTo.getClass(), XmlSchemaSequence.class)) {
			if (checkIfSequenceElementExists((XmlSchemaSequence) groupBaseToAddTo, element)) {
				return element;
			}
			((XmlSchemaSequence) groupBaseToAddTo).getItems().add(element);
		} else {
			((XmlSchemaChoice) groupBaseToAddTo).getItems().add(element);
		}

		return element;
	}

	/**
	 * Called when the argument's static type is XmlSchemaChoice. The match uses
	 * checkIfSuchElementExists, so a found element is returned even if its type local part or
	 * occurrence bounds differ.
	 */
	public XmlSchemaElement createAddIfNoneExistsXmlSchemaElement(String name, String schemaTypeName, Long minOccurs,
			Long maxOccurs, String defaultValue, String namespaceUri, XmlSchemaChoice groupBaseToAddTo) {

		Assert.notNull(name, "XML schema element name is null.");
		Assert.notNull(schemaTypeName, "XML schema element type name is null.");

		XmlSchemaElement element = checkIfSuchElementExists(groupBaseToAddTo.getItems(), name, namespaceUri);
		if (element != null) {
			return element;
		}

		element = XmlSchemaBuilderUtils.createXmlSchemaElement(name, schemaTypeName, defaultValue, minOccurs, maxOccurs,
				namespaceUri);
		groupBaseToAddTo.getItems().add(element);

		return element;
	}

	/**
	 * Looks among the schema's top-level items and, on a miss, adds a new element with default
	 * occurrence bounds to them.
	 */
	public static XmlSchemaElement createAddIfNoneExistsXmlSchemaElement(String name, String schemaTypeName,
			String namespaceUri, XmlSchema schema) {
		XmlSchemaElement element = checkIfSuchElementExists(schema.getItems(), name, namespaceUri);
		if (element != null) {
			return element;
		}

		element = XmlSchemaBuilderUtils.createXmlSchemaElement(name, schemaTypeName, namespaceUri);
		schema.getItems().add(element);
		return element;

	}

	/**
	 * The namespace compared is that of the element's schema type name, not of the element itself,
	 * and namespaceUri must be non-null because equals is called on it. The first match is
	 * returned, or null if none.
	 */
	public static XmlSchemaElement checkIfSuchElementExists(List<? extends XmlSchemaObject> collection,
			String elementName, String namespaceUri) {
		for (XmlSchemaObject item : collection) {
			if (ClassUtils.isAssignable(item.getClass(), XmlSchemaElement.class)) {
				XmlSchemaElement currentElement = (XmlSchemaElement) item;
				if (elementName.equals(currentElement.getName())
						&& namespaceUri.equals(currentElement.getSchemaTypeName().getNamespaceURI())) {
					return currentElement;
				}
			}
		}
		return null;
	}

	public static Boolean checkIfSequenceElementExists(XmlSchemaSequence schemaSequence,
			XmlSchemaElement schemaElement) {
		for (XmlSchemaSequenceMember sequenceItem : schemaSequence.getItems()) {
			if (sequenceItem instanceof XmlSchemaElement
					&& ((XmlSchemaElement) sequenceItem).getQName().equals(schemaElement.getQName())) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	/**
	 * Components that do not implement XmlSerializationSupport are never serializable. Those that
	 * do are serializable unless they also implement SerializableComponent, in which case its own
	 * flag decides.
	 */
	public boolean isComponentSerializable(Component component) {
		if (!ClassUtils.isAssignable(component.getClass(), XmlSerializationSupport.class)) {
			return false;
		}
		if (ClassUtils.isAssignable(component.getClass(), SerializableComponent.class)) {
			SerializableComponent serComponent = (SerializableComponent) component;
			return serComponent.isComponentSerializable();
		} else {
			return true;
		}
	}

	/**
	 * Only an explicit FALSE excludes an attribute; a null flag counts as serializable.
	 */
	public boolean isSerializableAttribute(AttributeMetadata attributeMetadata) {
		return !Boolean.FALSE.equals(attributeMetadata.getSerializable());
	}

	/**
	 * Returns null when no mapping exists for the constant's name.
	 */
	public String convertToXmlDataType(DataType dataType) {
		return dataTypes.get(dataType.name());
	}

	/**
	 * The result is cached on the component, so a path that is already set, whether computed or
	 * assigned, is returned as is. For example, C connected to B connected to A, with A
	 * unconnected, gives "A/B/C". A connected name that is not in the map gives just "C". The walk
	 * uses parents' reference names, not their cached paths, and it ends only when a lookup
	 * returns null, so the connections must not form a cycle.
	 */
	public static String getComponentSerializationXPath(ComponentXmlSchemaPart currentComponent,
			Map<String, ComponentXmlSchemaPart> componentsMap) {
		if (StringUtils.isNotBlank(currentComponent.getSerializationXPath())) {
			return currentComponent.getSerializationXPath();
		} else if (StringUtils.isNotBlank(currentComponent.getConnectedToRefName())) {
			ComponentXmlSchemaPart parentComponent = componentsMap.get(currentComponent.getConnectedToRefName());
			String serializationXPath = currentComponent.getComponentRefName();
			while (parentComponent != null) {
				serializationXPath = parentComponent.getComponentRefName() + DELIMITER + serializationXPath;
				parentComponent = componentsMap.get(parentComponent.getConnectedToRefName());
			}
			currentComponent.setSerializationXPath(serializationXPath);
		} else {
			currentComponent.setSerializationXPath(currentComponent.getComponentRefName());
		}

		return currentComponent.getSerializationXPath();
	}

	/**
	 * The map is stored as given, replacing the previous one.
	 */
	public void setDataTypes(Map<String, String> dataTypes) {
		this.dataTypes = dataTypes;
	}
}
