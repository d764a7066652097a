/*
 * Subtype of RenewalDeclinedEvent with the same RenewalContext source. Listeners registered for
 * the parent type also receive it.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.dto.RenewalContext;

@Event
@CanInvoke
public class RenewalOfferDeclinedEvent extends RenewalDeclinedEvent {

    private static final long serialVersionUID = 1L;

    public RenewalOfferDeclinedEvent(RenewalContext source) {
        super(source);
    }
}
