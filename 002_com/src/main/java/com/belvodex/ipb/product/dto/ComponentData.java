/*
 * Carries one component instance as plain data: its component name, an instance key, attribute
 * values keyed by name, and an optional link to another instance it is connected to. Instances can
 * be chained through connectedTo, and toString prints only the linked component's name, so the
 * chain is not walked.
 */
package com.belvodex.ipb.product.dto;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

@Internal
public class ComponentData {

    private String componentName;
    private String instanceKey;
    /**
     * Holds the other instance itself, not a copy; null when unconnected.
     */
    private ComponentData connectedTo;
    /**
     * The map is stored as passed in, so later changes by the caller show here; it stays null
     * after the no-argument constructor.
     */
    private Map<String, AttributeData> attributeValue;

    public ComponentData() {
    }

    public ComponentData(String componentName, String instanceKey, ComponentData connectedTo, Map<String, AttributeData> attributeValue) {
        this.componentName = componentName;
        this.instanceKey = instanceKey;
        this.connectedTo = connectedTo;
        this.attributeValue = attributeValue;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getInstanceKey() {
        return instanceKey;
    }

    public void setInstanceKey(String instanceKey) {
        this.instanceKey = instanceKey;
    }

    public ComponentData getConnectedTo() {
        return connectedTo;
    }

    public void setConnectedTo(ComponentData connectedTo) {
        this.connectedTo = connectedTo;
    }

    public Map<String, AttributeData> getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(Map<String, AttributeData> attributeValue) {
        this.attributeValue = attributeValue;
    }

    @Override
    public String toString() {
        return new StringBuilder("ComponentName=[").append(componentName)
                .append("] instanceKey=[").append(instanceKey)
                .append("] connectedTo=[").append(connectedTo != null ? connectedTo.getComponentName() : null)
                .append("] attributeValue=[").append(attributeValue).toString();

    }
}
