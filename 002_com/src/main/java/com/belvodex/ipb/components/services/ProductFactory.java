/*
 * Declares a facade over the instantiate, eliminate and resolve steps, plus saving, loading,
 * view-model handling and copying of component instances. Several operations come in pairs. One
 * form takes a DataGatherContext, and the other takes an explicit EntityConfiguration with the
 * all-instances map, a map from string to LinkedHashMaps of component infos. loadInstances and
 * constructAllInstances return that same map shape, so their result can be passed straight into
 * the methods that take it.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentLoadInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Internal
public interface ProductFactory {

    /**
     * initOnlyMissingInstances is a boxed Boolean, so its type admits null. PFInstantiateUtils
     * declares the same parameter under the same name.
     */
    void instantiateManageableComponents(List<ComponentContext> componentContexts,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances,
            EntityConfiguration config, Boolean initOnlyMissingInstances);

    /**
     * Both instantiateSiblings overloads take three arguments with a ComponentConfiguration first.
     * Null literals for both of the last two would be ambiguous, so such calls need casts.
     */
    void instantiateSiblings(ComponentConfiguration newConf, Set<String> newSiblings,
            DataGatherContext context);

    void instantiateSiblings(ComponentConfiguration newConf,
            EntityConfiguration config,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances);

    void eliminateSiblings(ComponentConfiguration initialConf, EntityConfiguration config,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances);

    /**
     * Resolves EntityConfigurationInfo basing on name, version and entityType.
     * rootEntityType option can have null value.
     * 
     * @return {@link EntityConfiguration}
     */
    EntityConfiguration resolveEntityConfiguration(String name, double version,
            RootEntityType rootEntityType, String path);

    /**
     * @param entityConfigInfo
     * @return {@link EntityConfiguration}
     */
    EntityConfiguration resolveEntityConfiguration(EntityConfigurationInfo entityConfigInfo);

    /**
     * Resolves EntryPoint - ComponentContextConfigurationInfo with null View, ApplianceInstance and Position.
     * Entry point for this EC is switched off component context.
     * 
     * @return {@link EntityConfiguration}
     */
    EntityConfiguration resolveEntryPointEntityConfiguration(String name, double version);

    ComponentConfiguration resolveComponentConfiguration(EntityConfiguration config, String name);

    List<ComponentInfo> resolveDependenciesForComponent(ComponentInfo componentInfo,
            EntityConfiguration config, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances);

    ComponentConfiguration resolveRootComponent(EntityConfiguration config);

    /**
     * The two eliminate overloads differ in arity: the two-argument form returns a ComponentInfo,
     * and the three-argument form returns nothing.
     */
    ComponentInfo eliminate(ComponentInfo componentInfo, DataGatherContext context);

    void eliminate(ComponentInfo root, EntityConfiguration config,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances);

    void saveAllComponentInstances(DataGatherContext context);

    ComponentInfo saveAllComponentInstances(ComponentInfo formInfoParent,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances);

    /**
     * Returns the nested map keyed by string with LinkedHashMap inner maps, which iterate in
     * insertion order unless they were built in access order.
     */
    Map<String, LinkedHashMap<String, ComponentInfo>> loadInstances(ComponentLoadInfo componentLoadInfo,
            ComponentInfo componentInfo);

    void setViewModel(ComponentContext componentContext, List<ComponentInfo> instances,
            DataGatherContext dataGatherContext);

    Object getViewModel(ComponentInfo componentInfo, EntityConfiguration config,
            Map<String, LinkedHashMap<String, ComponentInfo>> allInstances);

    <T extends ComponentInfo> T copyComponentAllInstances(T componentInfo, boolean resetIds,
            boolean isClone);

    Map<String, ComponentConfiguration> getComponentConfigurationsForEntityConfig(EntityConfiguration config);

    ComponentInfo resolveNavigableComponentInstance(ComponentInfo source,
            DataGatherContext context);

    /**
     * Builds the nested instances map from an IEntityInfo alone. It is the same shape that
     * loadInstances returns from a ComponentLoadInfo and a component info.
     */
    Map<String, LinkedHashMap<String, ComponentInfo>> constructAllInstances(IEntityInfo componentInfo);
}
