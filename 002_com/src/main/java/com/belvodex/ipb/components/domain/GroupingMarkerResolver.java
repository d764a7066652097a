package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

/**
 * Classes implementing this interface (optional) can resolve their <code>GroupingMarkerRetrievalStrategy</code>.
 *
 */
@CanExtend
public interface GroupingMarkerResolver {
	
	/**
	 * Returns <code>GroupingMarkerRetrievalStrategy</code> used for retrieving grouping marker.
	 */
	public GroupingMarkerRetrievalStrategy getGroupingMarkerResolutionStrategy();

}
