/*
 * Declares operations that create component infos from component configurations: a sibling pass, a
 * bulk pass over a list of component contexts, a condition check, and two overloads that build one
 * component under a parent. Most of them take the all-instances map, which is keyed by string and
 * holds LinkedHashMaps of component infos keyed by string, so one map can carry instances from
 * call to call.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Internal
public interface PFInstantiateUtils {

    /**
     * The caller supplies the visited-configurations set rather than the method creating it, so a
     * single set can be shared across successive calls.
     */
    void processSiblings(ComponentConfiguration componentConfiguration, Set<String> visitedConfigs,
            EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> instances, boolean reInitialize);

    void instantiateManageableComponents(List<ComponentContext> contexts, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances,
            EntityConfiguration configurationInfo, Boolean initOnlyMissingInstances);

    boolean passesInstantiationConditions(ComponentConfiguration childConfig, ComponentInfo parent,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, EntityConfiguration entityConfiguration);

    ComponentInfo instantiateComponent(EntityConfiguration entityConfig, ComponentInfo parentComp, String configName,
            boolean onlyMissing, IEntityInfo entity);

    ComponentInfo instantiateComponent(String configName, ComponentConfiguration componentConf, EntityConfiguration entityConfig,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, ComponentInfo parent);
}
