package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import java.util.Date;

/**
 * POLICY ties inputs and results to one PolicySummary subtype. createVersion comes in two forms,
 * one driven by an effective date and one by transaction info. Its killJob is a boxed Boolean, so
 * null can be passed. makeDeepCopy works on non-persisted policies, and isPolicyCopy selects the
 * numbering: true for a new existing copied policy, false for a service copy.
 */
@CanInvoke
public interface CommonPolicyActions<POLICY extends PolicySummary> {

    /**
     * This service saves new or updates policy.
     * 
     * @param policySummary
     *            Policy
     * 
     * @return Policy
     * 
     * 
     */
    POLICY saveOrUpdate(POLICY policySummary);

    /**
     * This service creates a new version of Policy and sets the effective date.
     * 
     * @param sourcePolicy
     *            source policy.
     * @param effectiveDate
     *            effective date of original policy.
     * @param killJob
     *            kill job flag.
     * @return New Policy version.
     * 
     * 
     */
    POLICY createVersion(POLICY sourcePolicy, Date effectiveDate, Boolean killJob);

    /**
     * This service creates a new version of Policy.
     * 
     * @param sourcePolicy
     *            source policy.
     * @param policyTxInfo
     *            transaction info.
     * @param killJob
     *            kill job flag.
     * @return New Policy version.
     * 
     * 
     */
    POLICY createVersion(POLICY sourcePolicy, PolicyTxInfo policyTxInfo, Boolean killJob);

    /**
     * This service copies Rule Override Entries from Source Policy to Target Policy and shifts effective date as needed.
     * 
     * @param sourcePolicy
     *            source policy.
     * @param targetPolicy
     *            target policy
     * @param withGPContent
     *            control flag for GP Content.
     */
    void copyRuleOverrideEntries(POLICY sourcePolicy, POLICY targetPolicy, Boolean withGPContent);

    /**
     * Makes a deep copy of the specified non-persisted policy.
     * 
     * @param source
     *            source policy for duplication.
     * @param copyBOs
     *            true if BOs should be copied.
     * @param isPolicyCopy
     *            true if copied policy is a new existing copied policy and false if it is a service copied policy (used for proper numbering).
     * 
     * @return A new copy of the source quote and copied policy ready for updating.
     */
    POLICY makeDeepCopy(POLICY source, boolean copyBOs, boolean isPolicyCopy);

}
