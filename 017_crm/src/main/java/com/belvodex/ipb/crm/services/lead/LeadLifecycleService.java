/*
 * Declares one operation that sets a new status on a lead and returns a boolean outcome; neither
 * argument may be null.
 */
package com.belvodex.ipb.crm.services.lead;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.lead.Lead;
import com.belvodex.ipb.crm.domain.lead.LeadStatus;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface LeadLifecycleService {
    boolean updateStatus(@Nonnull Lead lead, @Nonnull LeadStatus newStatus);
}
