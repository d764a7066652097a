package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * The newPolicy instance is updated in place. oldPolicy is null for a new policy, so
 * implementations handle both cases.
 */
@Internal
public interface CommissionService {

    /**
     * Allows to calculate commissions between 2 policy versions and update newPolicy instance.
     * 
     * @param newPolicy
     *            - new policy.
     * @param oldPolicy
     *            - old policy or null - if this is new policy.
     */
    void calculateCommission(PolicySummary newPolicy, PolicySummary oldPolicy);
}
