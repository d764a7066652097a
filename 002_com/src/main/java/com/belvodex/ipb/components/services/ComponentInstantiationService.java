package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;

/**
 * Instantiates components or fills instances map with data gathered from backend/database.
 */
@Internal
public interface ComponentInstantiationService {

	/**
	 * Instantiates component for the given configuration in the given context.
	 * 
	 * @param cfg the configuration for the component which will be instantiated
	 * @param context
	 * @return created instance
	 */
	public ComponentInfo instantiate(ComponentConfiguration cfg, DataGatherContext context);
		
	/**
	 * Updates instances in context instances structure with data from backend/database/repositories.
	 * 
	 * @param componentDescriptor configuration of updates to be applied
	 * @param ctx overall context
	 */
	public void updateInstances(ComponentConfiguration componentDescriptor, DataGatherContext ctx);

	/**
	 * Resolves active instance according instanceId.
	 * 
	 * @param instanceId
	 * @param ctx
	 * @return active instance according instanceId
	 */
	public ComponentInfo resolveActiveInstance(String instanceId, DataGatherContext ctx);

	/**
	 * Instantiates root entity.
	 * Returns created instance.
	 *  
	 * @param ctx
	 * @return
	 */
	public ComponentInfo instantiateRoot(DataGatherContext ctx);
}
