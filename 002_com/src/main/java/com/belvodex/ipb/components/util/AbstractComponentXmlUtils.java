/*
 * Static helpers for turning component configurations into XML and back: building DOM elements and
 * attributes, reading attribute values, finding component instances and configuration DTOs by
 * name, and walking the parent-child links between configurations. The methods keep no state. The
 * child lookups build on one another: resolveChildrenComponentInstances first narrows the
 * configurations with resolveChildComponents and then filters the matching instances by the
 * instance name they are connected to.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.AbstractComponent;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentXmlSerializationSupport;
import com.belvodex.ipb.components.domain.UniversalUnpersistentEntity;
import com.belvodex.ipb.components.dto.ComponentConfigurationDTO;
import com.belvodex.ipb.components.services.RootComponent;
import com.belvodex.ipb.components.xml.SerializableComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@Internal
public abstract class AbstractComponentXmlUtils {
	private static final String NEW_LINE = "\n";

	/**
	 * Fallback version returned by getOrDefaultProductVersion for any value of zero or less.
	 */
	public static final double DEFAULT_PRODUCT_VERSION = 1;

	/**
	 * Appends the message to the ResultStatus object.
	 * 
	 * @param message
	 *            - Message to be displayed.
	 * @param rs
	 *            ResultStatus to insert the message into.
	 */
	public static void appendMessageToResultStatus(Message message, ResultStatus rs) {

		rs.addMessage(message);
	}

	public static Node createDOMElement(Document doc, String nameSpace, String nodeName) {
		// A blank namespace gives an unprefixed name, so ("ns", "item") gives "ns:item" while ("
		// ", "item") gives just "item".
		return doc.createElement((StringUtils.isNotBlank(nameSpace) ? nameSpace + ":" : "") + nodeName);
	}

	public static Node createDOMElementWithNS(String qualifiedCondition, String nodeName, Document doc) {
		return doc.createElementNS(qualifiedCondition, nodeName);
	}

	public static String getExceptionAsString(Exception cause) {
		StringBuilder sb = new StringBuilder().append(cause.getMessage());
		Throwable actual = cause.getCause();
		// The top-level message comes first, then one line per nested cause from the outermost
		// inward, so an exception with two causes yields three lines. A null message appears as
		// the text "null", because StringBuilder.append writes that for a null String.
		do {
			if (actual != null) {
				sb.append(NEW_LINE).append(actual.getMessage());
				actual = actual.getCause();
			}
		} while (actual != null);

		return sb.toString();
	}

	public static boolean isRootComponent(Component component) {
		return RootComponent.class.isInstance(component);
	}

	@SuppressWarnings("deprecation")
	public static boolean isComponentSerializable(AbstractComponent component) {
		if (ClassUtils.isAssignable(component.getClass(), SerializableComponent.class)) {
			SerializableComponent serComponent = (SerializableComponent) component;
			return serComponent.isComponentSerializable();
		} else {
			// Components that do not implement SerializableComponent count as serializable only
			// when the class they instantiate is not a UniversalUnpersistentEntity subtype and
			// they are a ComponentXmlSerializationSupport.
			return !ClassUtils.isAssignable(component.getClassToInstantiate(),
					UniversalUnpersistentEntity.class)
					&& ComponentXmlSerializationSupport.class.isInstance(component);
		}
	}

	public static boolean equals(Object oldValue, Object newValue) {
		// Only an old Integer against a new Long is widened, so old 5 and new 5L compare equal.
		// The reverse pairing, a Long old value and an Integer new one, is left as it is and
		// compares unequal.
		if (oldValue != null && newValue != null && Integer.class.getCanonicalName().equals(oldValue.getClass().getCanonicalName())
				&& Long.class.getCanonicalName().equals(newValue.getClass().getCanonicalName())) {
			oldValue = ((Integer) oldValue).longValue();
		}
		return ObjectUtils.equals(oldValue, newValue);
	}

	public static String getNodeAttributeValue(Node node, String attributeName) {
		// Matches the attribute's node name exactly, including any prefix, and returns null when
		// no attribute has that name.
		for (int i = 0; i < node.getAttributes().getLength(); i++) {
			Node item = node.getAttributes().item(i);
			if (item.getNodeName().equals(attributeName))
				return item.getNodeValue();
		}
		return null;
	}

	public static ComponentInfo resolveComponentInstance(Map<String, LinkedHashMap<String, ComponentInfo>> allInstances,
			String componentReferenceName, String componentInstanceName) {
		// Instances are grouped first by component reference name and then by instance name; a
		// missing group or a missing instance gives null.
		if (allInstances.containsKey(componentReferenceName)) {
			LinkedHashMap<String, ComponentInfo> simmilarInstances = allInstances.get(componentReferenceName);
			return simmilarInstances.get(componentInstanceName);
		} else
			return null;
	}

	public static String formatWithNamespace(String namespace, String tagName) {
		return (namespace + ":" + tagName);
	}

	public static void setAttr(Element element, String qualifiedName, String value) {
		element.setAttribute(qualifiedName, value);
	}

	public static String getIntegerValue(Integer integer) {
		// A null value is written as "0" rather than left out.
		return (integer != null ? integer.toString() : "0");
	}

	public static List<ComponentInfo> resolveChildrenComponentInstances(String connectedToInstanceName, String connectedToRefName,
			Collection<ComponentConfigurationDTO> componentConfigurations, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances) {
		List<ComponentInfo> result = new LinkedList<ComponentInfo>();
		List<ComponentConfigurationDTO> childComponents = resolveChildComponents(connectedToRefName, componentConfigurations);

		for (ComponentConfigurationDTO cc : childComponents) {
			if (allInstances.containsKey(cc.getReferenceName())) {
				Collection<ComponentInfo> values = allInstances.get(cc.getReferenceName()).values();
				for (ComponentInfo componentInfo : values) {
					// A child instance is kept when its connected-to instance name equals the
					// given one. Results follow the order of the child configurations, then each
					// group's insertion order, since the groups are LinkedHashMaps.
					if (connectedToInstanceName.equals(componentInfo.getInstanceMetadata().getConnectedToInstanceName()))
						result.add(componentInfo);
				}
			}
		}
		return result;
	}

	public static List<ComponentConfigurationDTO> resolveChildComponents(String parentRefName,
			Collection<ComponentConfigurationDTO> componentConfigurations) {
		List<ComponentConfigurationDTO> result = new LinkedList<ComponentConfigurationDTO>();

		for (ComponentConfigurationDTO cc : componentConfigurations) {
			// Configurations with no connection reference name are skipped, and the matches are
			// then sorted with ComponentConfigurationDTOByRefNameComparator.
			if (org.springframework.util.StringUtils.hasText(cc.getConnectionRefName()) && cc.getConnectionRefName().equals(parentRefName))
				result.add(cc);
		}
		Collections.sort(result, new ComponentConfigurationDTOByRefNameComparator());
		return result;
	}

	public static ComponentConfigurationDTO resolveComponentConfigDTO(String componentName,
			Collection<ComponentConfigurationDTO> componentConfigurations) {
		for (ComponentConfigurationDTO cc : componentConfigurations) {
			// Returns the first configuration with exactly that component name, or null if none
			// matches.
			if (cc.getComponentName().equals(componentName))
				return cc;
		}

		return null;
	}

	public static void addNamespace(Element element, String namespaceName, String value) {
		setAttr(element, namespaceName, value);
	}

	public static ComponentConfigurationDTO getRootComponent(Collection<ComponentConfigurationDTO> componentConfigurations) {
		for (ComponentConfigurationDTO cc : componentConfigurations) {
			// The root is taken to be the first configuration, in iteration order, whose
			// connected-to port is null or empty.
			if (StringUtils.isEmpty(cc.getConnectedToPort())) {
				return cc;
			}
		}
		return null;
	}

	public static boolean hasComponentAttributes(ComponentConfigurationDTO componentConfiguration) {
		return componentConfiguration.getAttributeConfiguration().size() > 0;
	}

	public static double getOrDefaultProductVersion(double productVersion) {
		// For example, 0 and -2 both become 1, while 2.5 is returned unchanged.
		return productVersion > 0 ? productVersion : DEFAULT_PRODUCT_VERSION;
	}
}
