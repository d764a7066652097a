/*
 * Declares one lead status transition between a left and a right status, with a check that a lead
 * may move to a given status and an action that moves it.
 */
package com.belvodex.ipb.crm.services.lead.transition;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.lead.Lead;
import com.belvodex.ipb.crm.domain.lead.LeadStatus;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface LeadTransition {

    boolean canTransit(@Nonnull Lead lead, @Nonnull LeadStatus newStatus);

    /**
     * Takes no target status, so the status a lead moves to is not an argument of this call.
     */
    void transit(@Nonnull Lead lead);

    LeadStatus left();

    LeadStatus right();
}
