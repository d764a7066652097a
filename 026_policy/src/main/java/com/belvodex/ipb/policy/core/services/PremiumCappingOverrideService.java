/*
 * Contract that applies or removes a capping override on a policy summary, and removes override
 * info given either capping info or a premium-capping object.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PremiumCapping;
import com.belvodex.ipb.policy.dto.PremiumCappingInfo;

@CanInvoke
public interface PremiumCappingOverrideService {

    void applyCappingOverride(PolicySummary policySummary, PremiumCappingInfo premiumCappingInfo);

    void removeCappingOverride(PolicySummary policySummary, PremiumCappingInfo premiumCappingInfo);

    /**
     * Overloaded with the next method; the declared type of the second argument selects which one
     * is called.
     */
    void removeCappingOverrideInfo(PolicySummary policySummary, PremiumCappingInfo premiumCappingInfo);

    void removeCappingOverrideInfo(PolicySummary policySummary, PremiumCapping premiumCappings);
}
