package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This interface serves to retrieve grouping marker of a component.
 *
 */
@CanInvoke
@CanExtend
public interface GroupingMarkerRetrievalStrategy {	
	
	/**
	 * Resolves component which should be used to resolve grouping marker.
	 */
	public ComponentConfiguration resolveGroupingMarkerProviderComponent(ComponentConfiguration parentComponent, EntityConfiguration entityConfiguration);
	
	/**
	 * Resolves grouping marker for component info, using given alternatives from different component infos.
	 */
	public GroupingMarker resovleGroupingMarker(ComponentInfo componentInfo, Map<String, LinkedHashMap<String, ComponentInfo>> allComponentInfosByType, EntityConfiguration entityConfiguration);
	
}
