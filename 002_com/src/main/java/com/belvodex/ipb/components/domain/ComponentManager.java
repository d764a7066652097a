package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coordinates the dependent components of a root instance. The dtoByName values are
 * LinkedHashMaps, so implementations can rely on the insertion order of instances under each name.
 */
@CanExtend
public interface ComponentManager {
	
	/** Coordinates component dependencies.
	 * @param rootInstance object instance which declared component dependencies
	 * @param componentConfiguration configuration for root instance
	 * @param entityConfiguration root entity
	 * @param dtoByName map: <br/>
	 * 				key: InstanceName <br/>
	 * 				value: instances with initialized data of dependent components <br/>
	 * @return list of dependent components which was initialized
	 * */
	public List<ComponentInfo> resolveManageableComponentsAsDependencies(ComponentInfo rootInstance, ComponentConfiguration componentConfiguration, EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> dtoByName);
	
	/** Navigate from one instance to other instance. 
	 * Changes current instance for given DataGatherContext. */
	public void navigateToInstance(ComponentInfo sourceInstance, ComponentInfo targetInstance, DataGatherContext dataGatherContext);
}
