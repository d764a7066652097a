package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Within one component, instances sit in a LinkedHashMap keyed by instance reference, so iterating
 * over them keeps insertion order.
 */
@Internal
/**
 * Constructs the component instances of the hierarchy.
 */
public interface ComponentInstancesConstructor {

    /**
     * Constructs all instances according the structure described by rootInfo.
     * 
     * @param rootInfo
     * @return map (reference name -> {instance reference -> information}) of instances of all components
     */
    public Map<String, LinkedHashMap<String, ComponentInfo>> constructAllInstances(ComponentInfo rootInfo);
}
