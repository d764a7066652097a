package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.List;

/**
 * This interface serves to identify providers for grouping markers.
 *
 */
@CanExtend
public interface GroupingMarkerProvider {
	
	/**
	 * Resolves grouping marker for given component info, or null, if it cannot.
	 */
	public GroupingMarker resolveGroupingMarker(ComponentInfo componentInfo);
	
	/**
	 * Returns complete list of possible markers which can be delivered by this provider.
	 */
	public List<GroupingMarker> getAvailableMarkerValues();
	
}
