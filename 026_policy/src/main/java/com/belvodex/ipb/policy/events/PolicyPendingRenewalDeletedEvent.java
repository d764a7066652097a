/*
 * Subtype of PolicyPendedDeletedEvent that adds no state and passes both constructors through.
 * Listeners for the parent type also receive it, and its class alone marks it as the renewal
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
public class PolicyPendingRenewalDeletedEvent extends PolicyPendedDeletedEvent {

	private static final long serialVersionUID = 1090775100999824046L;

	public PolicyPendingRenewalDeletedEvent(PolicySummary policy) {
		super(policy);
	}

	public PolicyPendingRenewalDeletedEvent(PolicySummary policy, List<? extends PolicySummaryInfo> endorsementRenewalList) {
		super(policy, endorsementRenewalList);
	}

}
