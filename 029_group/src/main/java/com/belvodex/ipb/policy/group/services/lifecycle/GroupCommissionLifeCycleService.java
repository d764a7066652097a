/*
 * Declares one operation that takes a MasterPolicy and returns nothing, so its results show only
 * as side effects.
 */
package com.belvodex.ipb.policy.group.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
public interface GroupCommissionLifeCycleService {
	
	void generateActivity(MasterPolicy masterPolicy);
}
