package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PremiumMovementCause;

/**
 * Allows to specify additional premium movements for non commercial policies.
 * 
 * @deprecated
 */
@Deprecated
@CanExtend
@CanInvoke
public interface AdditionalPremiumMovementProcessingService {

    /**
     * 
     * @param cause not null
     * @param newPolicy not null
     * @param oldPolicy could be null for ISSUE transaction cause
     * @deprecated
     */
    @Deprecated
    public void processPremiumMovements(PremiumMovementCause cause, PolicySummary newPolicy, PolicySummary oldPolicy);
}
