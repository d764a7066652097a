/*
 * Policy event with no state beyond the PolicySummary source inherited from PolicyEvent; its class
 * alone identifies it.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Event
@CanInvoke
public class PolicyTransactionRemovalEvent extends PolicyEvent {

	private static final long serialVersionUID = 767456458102867135L;

	public PolicyTransactionRemovalEvent(PolicySummary policy) {
		super(policy);
	}

}
