/*
 * Policy event holding only the PolicySummary source from PolicyEvent; listeners tell it apart by
 * its class.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Event
@CanInvoke
public class PolicyTxBindEvent extends PolicyEvent {

	private static final long serialVersionUID = 3306138570021427063L;

	public PolicyTxBindEvent(PolicySummary policy) {
		super(policy);
	}
	
}
