/*
 * Announces that a lead's status has changed, with the lead as the event source and the state set
 * to finished. Its only getter, getModifiedCustomer, returns that lead.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.lead.Lead;

@Internal
public class LeadStatusChangedEvent extends BamSpringEvent {

	private Lead lead;

	public LeadStatusChangedEvent(Lead lead) {
		super(lead);
        this.lead = lead;
        setStateName(ActivityStatus.FINISHED.name());
	}

	public Lead getModifiedCustomer() {
		return lead;
	}

}
