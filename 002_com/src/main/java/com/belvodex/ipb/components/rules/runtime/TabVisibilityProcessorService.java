package com.belvodex.ipb.components.rules.runtime;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RuntimeTabData;
import com.belvodex.ipb.components.domain.Tab;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * service interface for extracting tab visibility information from
 * tabs definitions within view model
 */
@Internal
public interface TabVisibilityProcessorService {

	/**
	 * Works from the data gather context alone. The overload below takes the tabs, entity
	 * configuration, instances and path context explicitly, and fills the RuntimeTabData it is
	 * given.
	 */
	RuntimeTabData processTabVisibilityExpression(DataGatherContext dataGatherContext);

    /**
     * Process tabs visibility expression to define if tabs should be visible or hidden.
     * @param topLevelTabs top levels tabs list
     * @param entityConfiguration entity config
     * @param runtimeTabData runtime data holding collections - Hidden tabs names collection should be populated
     *                       /Hidden tabs components collection should be populated - if in menu there are
     *                       component names to indicate - some of them should be filtered out (components could include
     *                       reference names as well, not only instance names
     * @param componentAllInstances component names map holding all instances
     * @param pathContext context path info
     * @return runtime data object
     */
	public RuntimeTabData processTabVisibilityExpression(List<Tab> topLevelTabs, EntityConfiguration entityConfiguration, RuntimeTabData runtimeTabData, Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances, LinkedHashMap<String, ContextPathInfo> pathContext);

    /**
     * remove component instances for given hidden tabs
     * @param dataGatherContext
     */
	public void processHiddenTabsComponentInstancesRemoval(DataGatherContext dataGatherContext);

}
