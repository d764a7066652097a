/*
 * Spring event for a connected component, carrying all component instances, the entity
 * configuration, the root entity, the connected component and its parent. Fields are set once in
 * the constructor and exposed only through getters. Maps and objects are stored as passed, not
 * copied.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.google.common.base.Objects;

import java.util.Map;

import org.springframework.context.ApplicationEvent;

@CanInvoke
public class ComponentConnectedEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;
    /**
     * Outer string keys map to inner maps of component instances keyed by string. The wildcard
     * lets callers pass maps whose values are any Map subtype, such as LinkedHashMap.
     */
    private Map<String, ? extends Map<String, ComponentInfo>> componentAllInstances;
    private EntityConfiguration entityConfiguration;
    private IEntityInfo rootComponentInfo;
    private ComponentInfo connectedComponentInfo;
    private ComponentInfo parentComponentInfo;

    public ComponentConnectedEvent(
            Map<String, ? extends Map<String, ComponentInfo>> componentAllInstances, 
            EntityConfiguration entityConfiguration,
            IEntityInfo rootComponentInfo,
            ComponentInfo connectedComponentInfo,
            ComponentInfo parentComponentInfo) {
        // Guava's firstNonNull makes the root the event source and falls back to the connected
        // component when the root is null; if both are null it throws NullPointerException.
        super(Objects.firstNonNull(rootComponentInfo, connectedComponentInfo));
        this.componentAllInstances = componentAllInstances;
        this.entityConfiguration = entityConfiguration;
        this.rootComponentInfo = rootComponentInfo;
        this.connectedComponentInfo = connectedComponentInfo;
        this.parentComponentInfo = parentComponentInfo;
    }

    public Map<String, ? extends Map<String, ComponentInfo>> getComponentAllInstances() {
        return componentAllInstances;
    }

    public EntityConfiguration getEntityConfiguration() {
        return entityConfiguration;
    }

    public IEntityInfo getRootComponentInfo() {
        return rootComponentInfo;
    }

    public ComponentInfo getConnectedComponentInfo() {
        return connectedComponentInfo;
    }

    public ComponentInfo getParentComponentInfo() {
        return parentComponentInfo;
    }
}
