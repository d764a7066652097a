/*
 * Wraps an Opportunity as the source of a BAM Spring event and reads it back typed; each subclass
 * only gives the event a different class.
 */
package com.belvodex.ipb.crm.event.opportunity;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;

@Internal
public class OpportunityEvent extends BamSpringEvent {

    private static final long serialVersionUID = 1L;

    public OpportunityEvent(Opportunity source) {
        super(source);
        // Every opportunity event, of whatever subclass, starts in the FINISHED activity state.
        setStateName(ActivityStatus.FINISHED.name());
    }

    public Opportunity getOpportunity() {
        return (Opportunity) getSource();
    }
}
