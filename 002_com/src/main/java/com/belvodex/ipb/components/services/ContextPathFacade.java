package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.WorkspaceConfiguration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Work related with 'contexts path'.
 * 
 * @see ContextPathInfo
 * @see ComponentContext
 */
@Internal
public interface ContextPathFacade {

    /**
	 * Creates context path for the given context.
	 * 
	 * @param context
	 */
	void prepareContextPath(DataGatherContext context);

	/**
	 * Computes context path for given root object.
	 * @param currentRootObject
	 * @return
	 */
	LinkedHashMap<String, ContextPathInfo> prepareContextPath(EntityConfiguration currentRootObject,  
                                                         Map<String, LinkedHashMap<String, ComponentInfo>> allInstances,
                                                         LinkedHashMap<String, ContextPathInfo> contextPathInfosMap,
                                                         List<ComponentContext> contextPathDeletedAndAddedInstances,
                                                         WorkspaceConfiguration wsConfig, List<String> imposedComponentRefCodes, 
                                                         String componentRowId, Boolean showAllActiveAndPopulated);
	
	/**
	 * Reloads context path.
	 * 
	 * @param instance
	 * @param ctx
	 */
	void reloadContextPath(Object instance, DataGatherContext ctx);

	/**
	 * Switches/changes active instance.
	 * 
	 * @param rootObject
	 * @param ctx
	 */
	void changeCurrentInstanceTo(Object rootObject, DataGatherContext ctx);
}
