/*
 * Declares four overloads of eliminate, each returning a ComponentInfo. Three of them take a
 * boolean immediateOnly and differ in how the surrounding state arrives: as a data-gather context,
 * as an entity configuration with an all-instances map, or as an entity info with a parent and a
 * configuration.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;

import java.util.LinkedHashMap;
import java.util.Map;

@Internal
public interface PFEliminateUtils {

    ComponentInfo eliminate(ComponentInfo componentInfo, DataGatherContext context, boolean immediateOnly);

    ComponentInfo eliminate(ComponentInfo child, EntityConfiguration configuration, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances, boolean immediateOnly);

    ComponentInfo eliminate(ComponentInfo componentInfo, IEntityInfo entityInfo, ComponentInfo formInfoParent,
            EntityConfiguration config, boolean immediateOnly);

    @Deprecated
    ComponentInfo eliminate(EntityConfiguration configuration, ComponentInfo formInfo, ComponentInfo formInfoParent);

}
