/*
 * Unlike PolicyEvent subclasses, this event's source is a PolicySummaryBillingDto built from the
 * summary in the constructor. getPolicySummaryBillingDto returns that DTO, and the summary itself
 * is not kept.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicySummaryBillingDto;

import org.springframework.context.ApplicationEvent;

@Event
@CanInvoke
public class PolicyTxProcessedEvent extends ApplicationEvent {

	private static final long serialVersionUID = 4150407560561208583L;

	public PolicyTxProcessedEvent(PolicySummary policy) {
		super(new PolicySummaryBillingDto(policy));
	}
	
	public PolicySummaryBillingDto getPolicySummaryBillingDto() {
		return (PolicySummaryBillingDto) super.getSource();
	}

}
