package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * This interface serves as marker layer, to easily distinguish grouping algorithms, but also allowing extensions.
 *
 */
@CanInvoke
@CanExtend
public interface GroupingMarker {
	
	/**
	 * Returns a string representation of this grouping marker.
	 */
	public String getStringRepresentation();
	
	/**
	 * Returns true, when this marker represents same grouping aspects as the given marker.
	 */
	public boolean isEqualTo(GroupingMarker otherMarker);
	
}
