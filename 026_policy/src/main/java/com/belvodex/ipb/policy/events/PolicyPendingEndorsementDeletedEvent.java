/*
 * Subtype of PolicyPendedDeletedEvent that adds no state and passes both constructors through.
 * Listeners for the parent type also receive it, and its class alone marks it as the endorsement
 * variant.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.List;

@Event
@CanInvoke
public class PolicyPendingEndorsementDeletedEvent extends PolicyPendedDeletedEvent {

	private static final long serialVersionUID = 5163110054345678903L;

	public PolicyPendingEndorsementDeletedEvent(PolicySummary policy) {
		super(policy);
	}

	public PolicyPendingEndorsementDeletedEvent(PolicySummary policy, List<? extends PolicySummaryInfo> endorsementRenewalList) {
		super(policy, endorsementRenewalList);
	}

}
