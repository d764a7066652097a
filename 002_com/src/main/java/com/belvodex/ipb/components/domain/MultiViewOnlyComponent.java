/*
 * Contract for component descriptors that stand in front of other, proxied components and present
 * those components' attributes and dependencies as their own. Implementations turn attribute names
 * or references into attribute configurations, resolve the proxied instances against nested
 * models, and translate attribute names and sanitized binding paths back to the proxied
 * components.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.ComponentDescriptor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@CanInvoke
@CanExtend
public interface MultiViewOnlyComponent extends ComponentDescriptor {

    public Map<String, AttributeConfiguration> getAvailableComponentsAttributes(Collection<String> accessibleAttributes, EntityConfiguration entityConfiguration);

    public Map<String, AttributeConfiguration> createAttributesConfiguration(List<AttributeReference> dependentAttributes, EntityConfiguration entityConfig);

    public List<String> getProxiedComponentsRefNames(ComponentConfiguration instance);

    /**
     * nestedModels maps each string key to a LinkedHashMap of named component instances, which
     * keeps those instances in insertion order.
     */
    public List<ComponentInfo> resolveDependencies(ComponentInfo instance, ComponentConfiguration configuration, EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> nestedModels);

    public String getComponentRefNameByAttribute(String parentAttributeName);

    public String convertBindingPathToOriginal(String sanitizedPath);

    public void prefillNullProxiedInstances(ComponentInfo instance, ComponentConfiguration configuration);
}
