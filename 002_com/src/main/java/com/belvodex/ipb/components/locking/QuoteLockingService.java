/*
 * Declares lock and unlock operations, each taking an action outcome, a data-gathering context,
 * form data as a string and a user id.
 */
package com.belvodex.ipb.components.locking;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ActionOutcome;
import com.belvodex.ipb.components.domain.DataGatherContext;

@Internal
public interface QuoteLockingService {

	public void lock(ActionOutcome outcome, DataGatherContext context, String formData, String userId);
	
	public void unlock(ActionOutcome outcome, DataGatherContext context, String formData, String userId);
}
