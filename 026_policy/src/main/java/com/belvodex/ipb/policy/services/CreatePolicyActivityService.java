package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;
import com.belvodex.ipb.policy.dto.PremiumCappingInfo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Records application activities for policy events, with one method per activity kind. Most
 * methods take the policy the activity is recorded for. Renewal initiation takes two policies: the
 * source the action is applied to and the renewed policy. The deprecated single-policy form is
 * replaced by that two-policy method. The premium capping methods take the activity status
 * explicitly instead of deriving it. publishActivity sends an Activity the caller has already
 * built, for kinds that have no dedicated method here. Quote expiration takes a PolicySummaryInfo
 * rather than a PolicySummary. The quote and policy copy activities take the source quote or
 * policy number as a String, not a source object.
 */
@CanInvoke
public interface CreatePolicyActivityService {

    /**
     * This service create issued policy activity.
     * 
     * @param activityName
     *            Activity name.
     * @param policyInfo
     *            input policy object.
     */
    void createIssuedPolicyActivity(String activityName, PolicySummary policyInfo);

    /**
     * This service create automated renewal activity.
     * 
     * @param policyInfo
     *            input policy object.
     * @deprecated use createInitiateAutomatedRenewalActivity(PolicySummary sourcePolicy, PolicySummary policySummary) as automated renewal when source policy on which action is applied, and input
     *             policy that will be initiated in result of this action.
     */
    @Deprecated
    void createAutomatedRenewalActivity(PolicySummary policyInfo);

    /**
     * This service create initiate automated renewal activity.
     * 
     * @param sourcePolicy
     *            original policy on which renewal action is applied.
     * @param policySummary
     *            renewed policy
     */
    void createInitiateAutomatedRenewalActivity(PolicySummary sourcePolicy, PolicySummary policySummary);

    /**
     * This service create "Automated rating refresh" application activity.
     * 
     * @param policyInfo
     *            policy info.
     */
    void createRateAutomatedRenewalActivity(PolicySummary policyInfo);

    /**
     * This service create "Automated propose renewal" application activity.
     * 
     * @param policyInfo
     *            policy info.
     */
    void createProposeAutomatedRenewalActivity(PolicySummary policyInfo);

    /**
     * This service create "Automated decline renewal" application activity.
     * 
     * @param policyInfo
     *            policy info.
     */
    void createDeclineAutomatedRenewalActivity(PolicySummary policyInfo);

    /**
     * This service create "Add Quote from Canceled Policy" activity.
     * 
     * @param policyInfo
     *            new quote info.
     * @param txInfo
     *            policy transaction info.
     * @param oldPolicyNumber
     *            old policy number.
     */
    void createAddQuoteFromCanceledPolicyActivity(PolicySummary policyInfo, PolicyTxInfo txInfo, String oldPolicyNumber);

    /**
     * This service create "Add Copy From Quote" activity.
     * 
     * @param policyInfo
     *            new quote info.
     * @param dateTimePolicyEffective
     *            effective date.
     * @param quoteNumber
     *            source quote number.
     */
    void createAddCopyFromQuoteActivity(PolicySummary policyInfo, Date dateTimePolicyEffective, String quoteNumber);

    /**
     * This service create "Add Copy From Policy" activity.
     * 
     * @param policyInfo
     *            new policy info.
     * @param dateTimePolicyEffective
     *            effective date.
     * @param policyNumber
     *            source policy number.
     */
    void createAddCopyFromPolicyActivity(PolicySummary policyInfo, Date dateTimePolicyEffective, String policyNumber);

    /**
     * This service create "Quote Expiration" activity.
     * 
     * @param policyInfo
     *            policy info.
     */
    void createQuoteExpirationActivity(PolicySummaryInfo policyInfo);

    /**
     * Creates activity for the fee waive action.
     * 
     * @param policySummary
     *            policy object.
     * @param amountWaived
     *            fee amount waived.
     */
    void createFeeWaiveActivity(PolicySummary policySummary, BigDecimal amountWaived);

    /**
     * Records deleting a pending transaction on the given policy.
     */
    void createDeletePendingTransactionActivity(PolicySummary summary);

    /**
     * Records a policy cancellation. Cancelling a renewal has its own method below, so choose the
     * one matching the transaction.
     */
    void createCancelPolicyActivity(PolicySummary policySummary);

    /**
     * Renewal counterpart of the cancel policy activity.
     */
    void createCancelRenewalPolicyActivity(PolicySummary policySummary);

    /**
     * This service create activity for policy reinstate.
     * 
     * @param policySummary
     *            policy instance.
     */
    void createReinstatePolicyActivity(PolicySummary policySummary);

    /**
     * This service create activity for earned premium moratorium override.
     * 
     * @param policySummary
     *            policy instance.
     * @param moratoriumOverrideCd
     *            Moratorium Override code
     * @param moratoriumReasonCd
     *            Moratorium Override Reason ID
     * @param moratoriumOverrideComment
     *            Moratorium' override comment
     */
    void createMoratoriumOverrideActivity(PolicySummary policySummary, String moratoriumOverrideCd, String moratoriumReasonCd, String moratoriumOverrideComment);

    /**
     * This service publishes Activity.
     * 
     * @param activity
     *            activity object.
     */
    void publishActivity(Activity activity);

    /**
     * This service create "Issue Renewal" activity.
     * 
     * @param policySummary
     *             policy object.
     * @param renewalPolicySummary
     *            renewal policy object.
     */
    void createIssueRenewalActivity(PolicySummary policySummary, PolicySummary renewalPolicySummary);

    /**
     * This service create "Pending Premium Capping Override" activity.
     *
     * @param policySummary
     *            policy object.
     * @param premiumCappingInfo
     *            premium capping info
     * @param status
     *            status for activity
     */
    void createPremiumCappingOverrideActivity(PolicySummary policySummary, PremiumCappingInfo premiumCappingInfo, ActivityStatus status);

    /**
     * This service create "Premium Capping Override Change" activity.
     *
     * @param policySummary
     *            policy object.
     * @param premiumCappingInfo
     *            premium capping info
     * @param status
     *            status for activity
     */
    void createPremiumCappingOverrideUpdateActivity(PolicySummary policySummary, PremiumCappingInfo premiumCappingInfo, ActivityStatus status);

    /**
     * This service create "Automatically Remove Premium Capping Override" activity.
     *
     * @param policySummary
     *            policy object.
     * @param premiumCappingInfo
     *            premium capping info
     * @param status
     *            status for activity
     */
    void createPremiumCappingOverrideRemoveActivity(PolicySummary policySummary, PremiumCappingInfo premiumCappingInfo, ActivityStatus status);
    
    /**
     * Records a package refresh on the policy. packageCode names the package that was refreshed.
     */
    void createPackageRefreshmentPolicyActivity(PolicySummary policy, String packageCode);
    
    /**
     * Records a roll-on on the given policy.
     */
    void createRollOnActivity(PolicySummary policySummary);

}
