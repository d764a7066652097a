/*
 * Declares lookups that map names, versions, component infos and configurations to entity
 * configurations, component configurations, context paths, view strings and dependency lists.
 * Dependencies for a component are resolved against the same all-instances map shape that the
 * instantiate and eliminate operations take.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Internal
public interface PFResolverUtils {

    EntityConfiguration resolveEntityConfiguration(String name, double version, RootEntityType rootEntityType, String path);

    EntityConfiguration resolveEntityConfiguration(ComponentInfo componentInfo);

    EntityConfiguration findEntryPointConfiguration(String name, double version);

    String resolveComponentContextPath(ComponentConfiguration componentConfiguration, EntityConfiguration config);

    String resolveView(ComponentConfiguration componentConfiguration);

    ComponentConfiguration resolveComponentConfiguration(EntityConfiguration entityConfiguration, String name);

    ComponentConfiguration resolveRootComponent(EntityConfiguration configurationInfo);

    /**
     * This overloads resolveRootComponent on EntityConfiguration and
     * Collection<ComponentConfiguration>. A call with a bare null literal is therefore ambiguous
     * and does not compile; cast the null to pick one.
     */
    ComponentConfiguration resolveRootComponent(Collection<ComponentConfiguration> children);

    List<ComponentInfo> resolveDependenciesForComponent(ComponentInfo componentInfo, EntityConfiguration configurationInfo,
            Map<String, LinkedHashMap<String, ComponentInfo>> instances);
}
