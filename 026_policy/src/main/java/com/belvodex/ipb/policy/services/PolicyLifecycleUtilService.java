package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.RiskItem;
import com.belvodex.ipb.policy.dto.PolicyTxHistoryInfo;
import com.google.common.base.Predicate;

import java.util.Date;
import java.util.List;

/**
 * Utils for lifecycle operations
 */
@Internal
public interface PolicyLifecycleUtilService {

    /**
     * Returns all policies with same policyNumber.
     *
     * @param policy source policy summary
     */

    List<PolicySummary> getAllPolicyVersions(PolicySummary policy);

    /**
     * Returns policy revisions which must be rolled back for RETRO endorsement.
     *
     * @param policy check policy
     * @param effectiveDate
     * @return list of policy revisions
     */
    List<PolicySummary> getRollbackedTransactionsForRetro(PolicySummary policy, Date effectiveDate);

    /**
     * Returns policy revision rolled back due retro endorsement.
     *
     * @param rollbackPolicy retro rollback policy
     * @param effectiveDate
     * @return list of policy revisions
     */
    List<PolicySummary> getRevisionsToBackOffForRetro(PolicySummary policy, Date effectiveDate, PolicySummary rollbackPolicy);

    /**
     * Returns list of policy transaction history that must be rolled back for the provided future effective date.
     *
     * @param policy check policy
     * @param date future effective date
     * @return list of policy transactions
     */
    List<PolicyTxHistoryInfo> findTransactionsToRollBackTo(PolicySummary policy, Date date);

    /**
     * Returns policy revisions which must be rolled back for OOS Change transaction.
     *
     * @param policy source policy
     * @param effectiveDate OOS Change tx effective date
     */
    List<PolicySummary> getRollbackedTransactionsForOOSCancellation(PolicySummary policy, Date effectiveDate);

    /**
     * Returns true, if source policy info is future dated cancellation else false.
     *
     * @param policy check policy
     */
    boolean isFutureDatedCancellation(PolicySummary policy);

    /**
     * Removes all premium override info.
     *
     * @param policy source policy
     */
    void removePremiumOverrideInfo(PolicySummary policy);

    /**
     *  Removes all commission override info.
     *
     * @param policy source policy
     */
    void removeCommissionOverrideInfo(PolicySummary policy);

    /**
     * Returns true, if source policy info for OOS Endorsement else false
     *
     * @param policy check policy
     */
    boolean isOOSEndorsement(PolicySummary policy);

    /**
     * Returns true, if source policy info with future effective date else false.
     * Date comparing without time.
     *
     * @param policy check policy
     * @param date future effective date
     */
    boolean isFTEndorsement(PolicySummary policy, Date date);

    /**
     * Returns prior revisions of policy, including source policy.
     *
     * @param policy source policy
     */
    List<PolicySummary> getPriorPolicyVersions(PolicySummary policy);

    /**
     * Returns prior to given effectiveDate revision.
     *
     * @param policy check policy
     * @return policy summary
     */
    PolicySummary getPriorVersionForOOSE(PolicySummary policy);

    /**
     * Overload that takes a version list the caller already holds. getAllPolicyVersions returns
     * such a list.
     */
    PolicySummary getPriorVersionForOOSE(PolicySummary policy, List<PolicySummary> allVersions);

    /**
     *
     * @param policy source policy
     * @param allVersions policy all versions list
     */
    PolicySummary getPriorVersionForOOSEInCurrentTerm(PolicySummary policy, List<PolicySummary> allVersions);

    /**
     * Finds all versions affected by Out of Sequence Endorsement.
     *
     * @param policy endorsement policy
     * @return List of versions
     */
    List<PolicySummary> getBackedOffVersionsForOOSEndorsement(PolicySummary policy);

    /**
     * Finds all policy versions with later sequence number, than given policy.
     *
     * @param policy endorsement policy
     * @return List of versions
     */
    List<PolicySummary> getBackedOffVersionsForOOSEndorsement(PolicySummary policy, List<PolicySummary> allVersions);

    /**
     * Finds last effective version of policy for storage status
     *
     * @param policy source policy
     * @return Policy summary
     */
    PolicySummary getLastActiveVersionForPolicy(PolicySummary policy);

    /**
     * Same as the one-argument form, but uses the caller's list of all versions.
     */
    PolicySummary getLastActiveVersionForPolicy(PolicySummary policy, List<PolicySummary> allVersions);

    /**
     * Finds last effective version for source term policy for storage status
     *
     * @param policy source policy
     * @param allVersions list of all policy versions
     * @return Policy summary
     */
    PolicySummary getLastActiveVersionForCurrentTerm(PolicySummary policy, List<PolicySummary> allVersions);

    /**
     * Finds effective version of policy for specified date
     *
     * @param policy source policy
     * @param effectiveDate checked effective date
     * @return Policy summary
     */
    PolicySummary getEffectivePolicyVersionForDate(PolicySummary policy, Date effectiveDate);

    /**
     * Resolves whether policy is immediate active policy for date.
     *
     * @param checkedPolicy source policy
     * @param effectiveDate checked effective date
     * @return if <tt>true</tt>, then source policy effective immediate else return <tt>false</tt>
     */
    boolean isCurrentPolicyEffectiveForDate(PolicySummary checkedPolicy, Date effectiveDate);

    /**
     * Retrieves last transaction by type for specified policy ID.
     *
     * @param policyId policy ID, for which last transaction is searched
     * @param policyTransactionType policy transaction type
     * @return if transaction not found, then returns <tt>null</tt>.
     */
    PolicyTxHistoryInfo getLastTransactionByType(Long policyId, PolicyTransactionType policyTransactionType);

    /**
     * Resolves whether transaction for specified policy is backed off.
     *
     * @param transactionType policy transaction type, which is checked
     * @param policyId policy ID, which is checked
     * @return <tt>true</tt>, if source transaction for specified policy is backed off, otherwise return <tt>false</tt>.
     */
    boolean isBackedOffTransaction(PolicyTransactionType transactionType, Long policyId);

    /**
     * Deletes PendingRenewal Policies except specified in predicate, which may be null. In this case all pending reviewal policies are deleted
     * @param checkedPolicy source policy for OOS change or Cancellation
     * @param predicates to filter policies, which well passed
     * @deprecated
     */
    @Deprecated
    void deletePendingRenewalsExcept(PolicySummary checkedPolicy, Predicate<PolicySummaryInfo>... predicates);

    /**
     * Deletes PendingRenewal Policy
     * @param checkedPolicy source policy for OOS change or Cancellation
     * @deprecated
     */
    @Deprecated
    void deletePendingRenewals(PolicySummary checkedPolicy);

    /**
     * Deletes PendingEndorsement Policy
     * @param checkedPolicy source policy for Cancellation Notice
     * @deprecated
     */
    @Deprecated
    void deletePendingEndorsements(PolicySummary checkedPolicy);

    /**
     * Copies premium override amount from source risk item to target risk item.
     *
     * @param XRisks source risk items
     * @param YRisks target risk items
     */
    void carryOverPremiumOverride(List<RiskItem> XRisks, List<RiskItem> YRisks);

    /**
     * Returns list of pending versions except input policy.
     * All returned versions become pending cancelled on roll on cancellation transaction.
     *
     * @param policy cancellation policy
     * @param allVersions all policy version except policy
     */
    List<PolicySummary> getRollOnPendingVersions(PolicySummary policy, List<PolicySummary> allVersions);

    /**
     * The return is a boxed Boolean. Unboxing a null result into a boolean throws
     * NullPointerException.
     */
    Boolean isFlatCanceled(PolicySummary checkedPolicy);

    void regeneratePendingRenewal(PolicySummary policy);
}
