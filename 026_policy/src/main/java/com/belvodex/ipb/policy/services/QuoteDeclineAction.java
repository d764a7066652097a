package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

/**
 * Generic over the concrete policy type, so both decline paths return the caller's own subtype
 * without a cast.
 */
@CanInvoke
public interface QuoteDeclineAction<POLICY extends PolicySummary> {

    /**
     * Handle customer decline. It is internal decline coming from customer via agent
     *
     * @param policy        entity to act
     * @param policyTxInfo  request data
     * @return modified policy
     */
    POLICY customerDecline(POLICY policy, PolicyTxInfo policyTxInfo);

    /**
     * Handle company decline. It is our decline
     *
     * @param policy        entity to act
     * @param policyTxInfo  request data
     * @return modified policy
     */
    POLICY companyDecline(POLICY policy, PolicyTxInfo policyTxInfo);
}
