package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers for the component instance XML: a component element carries the attributes oid and
 * state; its child elements are either attribute values (text only) or nested components.
 */
@Internal
public final class DOMUtils {

	private static final String OID_ATTRIBUTE = "oid";

	private DOMUtils() {
	}

	/**
	 * Sets an XML attribute on the element; a null value is written as an empty string.
	 */
	public static void addAttributeSetValue(Document doc, Node element, String name, String value) {
		((Element) element).setAttribute(name, value == null ? "" : value);
	}

	/**
	 * Appends a child element named prefix:name holding the value as text. Dates are written as
	 * xs:dateTime; a null value gives an empty element.
	 */
	public static Node addElementSetValue(Document doc, Node parent, String namespacePrefix, String name, Object value) {
		Node element = AbstractComponentXmlUtils.createDOMElement(doc, namespacePrefix, name);
		if (value != null) {
			element.setTextContent(toText(value));
		}
		parent.appendChild(element);
		return element;
	}

	private static String toText(Object value) {
		if (value instanceof Date) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime((Date) value);
			return DatatypeConverter.printDateTime(calendar);
		}
		return value.toString();
	}

	/**
	 * Splits the child elements of a component element in two lists: [0] the attribute value
	 * elements, [1] the nested component elements (those with an oid attribute).
	 */
	@SuppressWarnings("unchecked")
	public static List<Node>[] getChildElementAndComponents(Node componentNode) {
		List<Node> attributes = new ArrayList<Node>();
		List<Node> components = new ArrayList<Node>();
		NodeList children = componentNode.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			if (((Element) child).hasAttribute(OID_ATTRIBUTE)) {
				components.add(child);
			} else {
				attributes.add(child);
			}
		}
		return new List[] { attributes, components };
	}
}
