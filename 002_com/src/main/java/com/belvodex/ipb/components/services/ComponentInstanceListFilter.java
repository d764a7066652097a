package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.Map;

/**
 * Filter which applies certain logic in filtering of component instances.
 */
@Internal
public interface ComponentInstanceListFilter {

    /**
     * Filter component instances according the logic it contains. 
     * 
     * @param entityConfiguration
     * @param parentComponentCfg
     * @param contextPathInfosMap
     * @param runtimeInstances
     * @return
     */
    Map<String, ComponentInfo> filterRuntimeInstances(EntityConfiguration entityConfiguration,
                                                      ComponentConfiguration parentComponentCfg,
                                                      Map<String, ContextPathInfo> contextPathInfosMap,
                                                      Map<String, ComponentInfo> runtimeInstances);

    /**
     * Reset information maintained by this filter. 
     * 
     * @param context
     * @param componentInfo
     */
    void resetFilter(DataGatherContext context, ComponentInfo componentInfo);

}
