package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentConnectionAcceptor;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ConnectionPoint;
import com.belvodex.ipb.components.domain.ConnectionPointType;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility methods for managing component ports and connections.
 * 
 */
@Internal
public final class ComponentPorts {

    /**
     * @param port
     *            connection port to be checked
     * @return true if the port accepts only a single connection
     */
    public static boolean acceptsOne(ComponentConnectionAcceptor port) {
        return acceptsOne(port.getConnectionPoint());
    }

    /**
     * @param connectionPoint
     *            connection point to be checked
     * @return true if the port accepts only a single connection
     */
    public static boolean acceptsOne(ConnectionPoint connectionPoint) {
        // Only the Single type counts here. A point of any other type is neither single nor
        // multiple.
        return connectionPoint.getConnectionPointType() == ConnectionPointType.Single;
    }

    /**
     * @param port
     *            connection port to be checked
     * @return true if the port accepts many connections
     */
    public static boolean acceptsMany(ComponentConnectionAcceptor port) {
        return acceptsMany(port.getConnectionPoint());
    }

    /**
     * @param connectionPoint
     *            connection point to be checked
     * @return true if the port accepts many connection
     */
    public static boolean acceptsMany(ConnectionPoint connectionPoint) {
        // Only the Multiple type counts as accepting many connections.
        return connectionPoint.getConnectionPointType() == ConnectionPointType.Multiple;
    }

    /**
     * Does the port accept given component type?
     * 
     * @param port
     *            to check
     * @param component
     *            to check
     * @return true if the port has the same interface as provided by the component
     */
    public static boolean acceptsComponentInterface(
            ComponentConnectionAcceptor port,
            Component component) {
        return acceptsComponentInterface(port.getPortName(), port.getConnectionPoint(), component);
    }

    /**
     * Does the port accept given component type?
     * 
     * @param portName
     *            to check
     * @param connectionPoint
     *            to check
     * @param component
     *            to check
     * @return true if the port has the same interface as provided by the component
     */
    public static boolean acceptsComponentInterface(
            String portName,
            ConnectionPoint connectionPoint,
            Component component) {
        // A universal port accepts any component without checking interfaces. Otherwise the
        // connection point's class name must be among the component's provided data interfaces,
        // and a null interface list rejects.
        return isUniversal(portName)
                || (component.getProvidedDataInterfaces() != null && component
                        .getProvidedDataInterfaces()
                        .contains(connectionPoint.getClassName()));
    }

    /**
     * Is a single connection port open?
     * 
     * @param portName
     *            port name
     * @param connectionPoint
     *            connection point
     * @param componentConfig
     *            component configuration to be checked
     * @param entityConfig
     *            whole Entity configuration
     * @return true if not connected the single connection port
     */
    public static boolean isOpen(
            String portName,
            ConnectionPoint connectionPoint,
            ComponentConfiguration componentConfig,
            EntityConfiguration entityConfig) {
        // A Multiple point is always open. Any other point is open only while nothing is attached
        // to this port of this component.
        return acceptsMany(connectionPoint) ||
                !hasConnectedAtLeastOne(entityConfig, componentConfig, portName);
    }

    /**
     * Is a single connection port open (not connected)
     * 
     * @param port
     *            connection port to be checked
     * @param entityConfig
     *            whole Entity configuration
     * @return true if not connected the single connection port
     */
    public static boolean isOpen(ComponentConnectionAcceptor port, EntityConfiguration entityConfig) {
        return isOpen(
                port.getPortName(),
                port.getConnectionPoint(),
                port.getComponentConfiguration(),
                entityConfig);
    }

    /**
     * Is a single connection port universally open?
     * 
     * @param port
     *            connection port to be checked
     * @return true if the port accepts any type of the component
     */
    public static boolean isUniversal(ComponentConnectionAcceptor port) {
        return isUniversal(port.getPortName());
    }

    /**
     * @param portName
     *            of a port
     * @return <code>true</code> if the port accepts any of components
     */
    public static boolean isUniversal(String portName) {
        // Universality depends only on the port name; a null name is not universal.
        return "universalPort".equals(portName);
    }

    /**
     * Checks if any component is connected to the given connection port.
     * 
     * @param entityConfig
     *            whole Entity configuration
     * @param port
     *            connection port to be checked
     * @return true if the port has at least one connected component
     */
    public static boolean hasConnectedAtLeastOne(
            EntityConfiguration entityConfig,
            ComponentConnectionAcceptor port) {
        return hasConnectedAtLeastOne(
                entityConfig,
                port.getComponentConfiguration(),
                port.getPortName());
    }

    /**
     * Checks if any component is connected to the given component.
     * 
     * @param entityConfig
     *            whole Entity configuration
     * @param parentComponentConfig
     *            component configuration to be checked
     * @param portName
     *            name of the port, or null for any port
     * @return true if the component has at least one connected component
     */
    public static boolean hasConnectedAtLeastOne(
            EntityConfiguration entityConfig,
            ComponentConfiguration parentComponentConfig,
            String portName) {
        // Scans every component of the entity, so each call is linear in the entity's component
        // count.
        for (ComponentConfiguration connectedComponentConfig : entityConfig
                .getComponentConfigurations()
                .values()) {
            if (isConnected(connectedComponentConfig, parentComponentConfig, portName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Is a component connected to given component?
     * 
     * @param componentConfig
     *            component configuration to be checked
     * @param parentComponentConfig
     *            component configuration which is the parent
     * @return true if component is connected to the parent component
     */
    public static boolean isConnected(
            ComponentConfiguration componentConfig,
            ComponentConfiguration parentComponentConfig,
            String portName) {
        // A null port name matches any port. The child is linked by its connection reference name
        // equalling the parent's reference name. StringUtils.equals treats two nulls as equal.
        return (portName == null || StringUtils.equals(portName, componentConfig.getConnectedToPort())) &&
                StringUtils.equals(
                        componentConfig.getConnectionReferenceName(),
                        parentComponentConfig.getReferenceName());
    }

    /**
     * Is component with the port name is universally open?
     * 
     * @param component
     *            the component configuration to be checes
     * @return true if the port accepts any type of the component
     */
    public static boolean isConnectedThroughUniversal(ComponentConfiguration component) {
        return isUniversal(component.getConnectedToPort());
    }

    /**
     * Get child components which are connected to at least one of the
     * {@link ComponentConnectionAcceptor}s defined for the entity configuration.
     * 
     * @param entityConfig
     *            the entity configuration whose ports are checked for connections
     * @param parent
     *            the parent component, children of which are searched for
     * @return list of found child component configurations or empty list if no components are
     *         connected to any of the entity {@link ComponentConnectionAcceptor}s
     */
    public static List<ComponentConfiguration> getConnectedComponents(
            EntityConfiguration entityConfig,
            ComponentConfiguration parent) {
        // A null port means connections through any port are returned.
        return getConnectedComponents(entityConfig, parent, null);
    }

    /**
     * Get child components which are connected to the specified connection port of the parent
     * component.
     * 
     * @param entityConfig
     *            the entity configuration whose ports are checked for connections
     * @param parent
     *            the parent component, children of which are searched for
     * @param portName
     *            the name of the parent component's port
     * @return list of found child component configurations or empty list if no components are
     *         connected to the specified port
     */
    public static List<ComponentConfiguration> getConnectedComponents(
            EntityConfiguration entityConfig,
            ComponentConfiguration parent,
            String portName) {
        // Results follow the iteration order of the entity's component map.
        List<ComponentConfiguration> connectedComponents = new ArrayList<ComponentConfiguration>();
        for (ComponentConfiguration componentConfig : entityConfig
                .getComponentConfigurations()
                .values()) {
            if (isConnected(componentConfig, parent, portName)) {
                connectedComponents.add(componentConfig);
            }
        }
        return connectedComponents;
    }

    /**
     * Get child components which are connected to the specified connection port of the parent
     * component.
     * 
     * @param entityConfig
     *            the entity configuration whose ports are checked for connections
     * @param port
     *            the specified parent's connection port
     * @return list of found child component configurations or empty list if no components are
     *         connected to the specified port
     */
    public static List<ComponentConfiguration> getConnectedComponents(
            EntityConfiguration entityConfig,
            ComponentConnectionAcceptor port) {
        return getConnectedComponents(entityConfig, port.getComponentConfiguration(),
                port.getPortName());
    }

    /**
     * Get all components which are connected to the specified parent component. All the children of
     * the components found at the upper-levels are checked recursively.
     * 
     * @param entityConfig
     *            the entity configuration whose ports are checked for connections
     * @param parent
     *            the parent component, children of which are searched for
     * @return list of found child component configurations or empty list if no components are
     *         connected to any of the entity {@link ComponentConnectionAcceptor}s
     */
    public static List<ComponentConfiguration> getConnectedComponentsRecursive(
            EntityConfiguration entityConfig,
            ComponentConfiguration parent,
            List<ComponentConfiguration> connecteds) {
        // Appends all direct children before descending into each one, so for root R with children
        // A and B, where A has child C, the result is [A, B, C]. The passed list is filled in
        // place and returned.
        List<ComponentConfiguration> children = getConnectedComponents(entityConfig, parent);
        connecteds.addAll(children);
        for (ComponentConfiguration child : children) {
            getConnectedComponentsRecursive(entityConfig, child, connecteds);
        }
        return connecteds;
    }

}
