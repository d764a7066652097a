/*
 * Serializable holder for per-entity product data: component configurations keyed by runtime
 * entity configuration, and child reference names keyed by entity component configuration key.
 * Getters return the stored map references, so changes made through them show in this object.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.dto.EntityComponentConfigKey;
import com.belvodex.ipb.components.dto.RuntimeEntityConfigurationKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

@Internal
public class CacheableProductInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The name suggests sorted values, but this class does no sorting; callers must supply the
     * collections already ordered.
     */
    private Map<RuntimeEntityConfigurationKey, Collection<ComponentConfiguration>> sortedComponentConfigurationsMap;
    /**
     * Stays null after either constructor; only its setter fills it.
     */
    private Map<EntityComponentConfigKey, Collection<String>> componentChildrenMap;

    public CacheableProductInfo() {
    }

    public CacheableProductInfo(Map<RuntimeEntityConfigurationKey, Collection<ComponentConfiguration>> sortedComponentConfigurationsMap) {
        this.sortedComponentConfigurationsMap = sortedComponentConfigurationsMap;
    }

    public Map<RuntimeEntityConfigurationKey, Collection<ComponentConfiguration>> getSortedComponentConfigurationsMap() {
        return sortedComponentConfigurationsMap;
    }

    public void setSortedComponentConfigurationsMap(Map<RuntimeEntityConfigurationKey, Collection<ComponentConfiguration>> sortedComponentConfigurationsMap) {
        this.sortedComponentConfigurationsMap = sortedComponentConfigurationsMap;
    }

    public Map<EntityComponentConfigKey, Collection<String>> getComponentChildrenMap() {
        return componentChildrenMap;
    }

    public void setComponentChildrenMap(Map<EntityComponentConfigKey, Collection<String>> componentChildrenMap) {
        this.componentChildrenMap = componentChildrenMap;
    }
}
