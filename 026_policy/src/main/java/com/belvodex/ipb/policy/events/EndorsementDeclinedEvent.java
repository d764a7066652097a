/*
 * Event raised with the declined policy summary as its source. Since it extends ApplicationEvent
 * directly rather than PolicyEvent, it has no typed getter and listeners cast getSource().
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;

import org.springframework.context.ApplicationEvent;

/**
 * Special event for endorsement decline transaction.
 * 
 */
@Event
@CanInvoke
public class EndorsementDeclinedEvent extends ApplicationEvent {

	private static final long serialVersionUID = 2217730146682294167L;

	public EndorsementDeclinedEvent(PolicySummary policy) {
		super(policy);
	}

}
