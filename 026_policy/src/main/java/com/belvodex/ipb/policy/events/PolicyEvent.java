/*
 * Base for policy events. The PolicySummary is the event source, and getPolicy casts it back, so
 * subclasses keep no policy field of their own.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;

import org.springframework.context.ApplicationEvent;

@Event
@CanInvoke
@CanExtend
public abstract class PolicyEvent extends ApplicationEvent {

	public PolicyEvent(PolicySummary policy) {
		super(policy);
	}
	
	public PolicySummary getPolicy() {
		return (PolicySummary) super.getSource();
	}

}
