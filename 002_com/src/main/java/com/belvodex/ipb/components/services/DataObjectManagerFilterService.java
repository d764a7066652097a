package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

/**
 * Service responsible for executing data object manager filters.
 */
@CanInvoke
public interface DataObjectManagerFilterService {

	/**
	 * Executes filters for the given component info.
	 */
	public void executeFilters(ComponentInfo componentInfo, EntityConfiguration currentRootObjectInfo);
}
