/*
 * Declares void operations that record activities for proposal changes, commission overrides, rate
 * adjustments, and overridden rates and premiums. The three proposal methods take a policy number,
 * state and PolicySummaryInfoBundle, while the rest take only a MasterPolicy.
 */
package com.belvodex.ipb.policy.group.services.activity;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfoBundle;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

@CanInvoke
public interface CreateGroupPolicyActivityService {
    /**
     * The three proposal methods share one signature, so calling generation, creation or update by
     * mistake still compiles.
     */
    void createProposalGenerationActivity(String policyNumber, String state, PolicySummaryInfoBundle masterActivity);

    void createProposalCreationActivity(String policyNumber, String state, PolicySummaryInfoBundle masterActivity);

    void createProposalUpdateActivity(String policyNumber, String state, PolicySummaryInfoBundle masterActivity);

    /**
     * Apply and remove are separate calls, and nothing in their signatures pairs them.
     */
    void createCommissionOverrideApplyActivity(MasterPolicy masterPolicy);

    void createCommissionOverrideRemoveActivity(MasterPolicy masterPolicy);

    void createSoldRateAdjustmentActivity(MasterPolicy masterPolicy);

    void createFinalRateAdjustmentActivity(MasterPolicy masterPolicy);

    /**
     * Overridden rate and overridden premium each have added, removed and updated variants, six
     * methods in all, each taking only the MasterPolicy.
     */
    void createOverriddenRateAddedActivity(MasterPolicy masterPolicy);

    void createOverriddenPremiumAddedActivity(MasterPolicy masterPolicy);

    void createOverriddenRateRemovedActivity(MasterPolicy masterPolicy);

    void createOverriddenPremiumRemovedActivity(MasterPolicy masterPolicy);

    void createOverriddenRateUpdatedActivity(MasterPolicy masterPolicy);

    void createOverriddenPremiumUpdatedActivity(MasterPolicy masterPolicy);
}
