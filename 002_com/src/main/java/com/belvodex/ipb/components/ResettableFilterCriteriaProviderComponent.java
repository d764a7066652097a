/*
 * Adds an operation to the filter criteria provider contract that resets the filter criteria,
 * given the parent's and the filter's component info.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;

@CanExtend
@CanInvoke
public interface ResettableFilterCriteriaProviderComponent extends FilterCriteriaProviderComponent {
	void resetFilterCriteria(ComponentInfo parentInfo, ComponentInfo filterInfo);
}
