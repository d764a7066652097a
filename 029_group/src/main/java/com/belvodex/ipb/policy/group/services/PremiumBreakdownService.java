/*
 * Extends the integration-layer PremiumBreakdownService of the same simple name, so references
 * must be fully qualified to tell them apart.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.integration.PremiumBreakdown;

@CanInvoke
public interface PremiumBreakdownService extends com.belvodex.ipb.policy.integration.service.PremiumBreakdownService {
    /**
     * Adds a breakdown lookup by primitive policy id and rate-type String.
     */
    PremiumBreakdown getPremiumBreakdown(long policyId, String rateType);
}
