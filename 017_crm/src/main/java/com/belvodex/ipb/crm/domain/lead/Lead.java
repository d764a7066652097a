/*
 * Status contract shared by both lead entities, which callers use through a Lead cast.
 */
package com.belvodex.ipb.crm.domain.lead;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.annotation.Nullable;

@CanInvoke
@CanExtend
public interface Lead {

    Long getId();

    LeadStatus getStatus();

    /**
     * Unlike updateLeadStatus, both shown implementations accept an unchanged value and keep
     * previous status untouched.
     */
    void setStatus(final LeadStatus status);
    
    void updateLeadStatus(LeadStatus leadStatus);

    @Nullable
    LeadStatus getPreviousStatus();
}
