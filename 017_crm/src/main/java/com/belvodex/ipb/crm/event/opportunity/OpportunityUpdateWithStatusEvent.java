/*
 * A subtype of OpportunityEvent with no added state or behaviour; listeners can distinguish it
 * only by its class, and it inherits the FINISHED state.
 */
package com.belvodex.ipb.crm.event.opportunity;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;

@Internal
public class OpportunityUpdateWithStatusEvent extends OpportunityEvent {

    private static final long serialVersionUID = 1L;

    public OpportunityUpdateWithStatusEvent(Opportunity source) {
        super(source);
    }
}
