package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.IEntityInfo;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Utils for data gathering - work with instances based on configuration, traversing of instance trees etc
 */
@Internal
public interface DataGatherUtils {

    /**
     * Returns root entity of the given context.
     * @param context
     * @return
     */
    public IEntityInfo findRootObject(DataGatherContext context);

    /**
     * Finds common root component info for given component code.
     * 
     * @param context
     * @param componentCode
     * @return component info - resolved instance info
     */
    public ComponentInfo findCommonRootComponentInfo(DataGatherContext context, String componentCode);

    /**
     * Finds component config by code.
     * 
     * @param context the dataGatherContext
     * @param code 
     * @return
     */
    public ComponentConfiguration findComponentConfiguration(DataGatherContext context, String code);

    /**
     * Finds instance path to root.
     * 
     * @param context
     * @param contextInitiatedFullPath
     * @return
     */
    public LinkedHashMap<String, ComponentInfo> findInstancePathToRoot(DataGatherContext context, String contextInitiatedFullPath);

    /**
     * Creates componentContext from component info.
     * 
     * @param componentInfo
     * @param parentInfo
     * @param config
     * @param allInstances
     * @param currentRootObject
     * @return
     */
    ComponentContext createComponentContext(ComponentInfo componentInfo, ComponentInfo parentInfo,
            ComponentConfiguration config, Map<String, LinkedHashMap<String, ComponentInfo>> allInstances,
            EntityConfiguration currentRootObject);

    /**
     * Creates context for given component configuration.
     * 
     * @param rootInfo
     * @param cfg
     * @return
     */
    public ComponentContext createComponentContext(EntityConfiguration rootInfo, ComponentConfiguration cfg);

    /**
     * Resolves active subtree of potentionally active components.
     * 
     * @param rootEo
     * @param dependentCfgs
     * @param componentDependencyMap
     * @return
     */
    List<ComponentConfiguration> resolveActiveSubtree(EntityConfiguration rootEo, Collection<ComponentConfiguration> dependentCfgs, Map<String, Collection<String>> componentDependencyMap);
}
