/*
 * A subtype of OpportunityEvent that adds no state or behaviour, so listeners can select it only
 * by its class.
 */
package com.belvodex.ipb.crm.event.opportunity;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;

@Internal
public class OpportunityUpdateEvent extends OpportunityEvent {

    private static final long serialVersionUID = 1L;

    public OpportunityUpdateEvent(Opportunity source) {
        super(source);
    }
}
