package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PremiumOverrideInfo;

import java.util.Date;
import java.util.List;

/**
 * All methods return void, so prorated values show only through the passed policies or other
 * state. The retro, out-of-sequence and lapse variants also take the rolled-back versions,
 * backed-off versions or revision IDs involved.
 */
@CanExtend
@CanInvoke
public interface PolicyProratingService {

    /**
     * A compile-time constant inlined into callers. Changing the text means recompiling every
     * class that uses it.
     */
    String NEGATIVE_PRORATA_ERROR_001 = "Negative_Prorata_Error";

    /**
     * Method pro-rates differently depending on Prorata Calculation Rule of a given Charges.
     *
     */
    void proratePolicySummary(PolicySummary policyToPersist, PolicySummary changedPolicy, Date policyEffectiveDate, Date policyExpirationDate);

    /**
     * Same as {@link PolicyProratingService#proratePolicySummary(PolicySummary, PolicySummary, Date, Date)} but takes in account applied rollbacks.
     * Should be usually prefered for extension of this method
     */
    void prorateRetroPolicySummary(PolicySummary policyToPersist, PolicySummary changedPolicy, List<PolicySummary> rollbackedTransactions);

    /**
     * Pro-rates AnnualPremium to dates and sets proratedPremium value to charges now.
     * Should be usually prefered for extension of this method
     */
   void prorateOutOfSequenceCancellation(PolicySummary policy, PolicySummary changedPolicy, PolicySummary priorPolicy, List<PolicySummary> backedOffVersions);

    /**
     * Recalculates override premium for source policy.
     *
     * @deprecated  Use Premium Breakdown.
     */
    @Deprecated
    void calculatePremiumOverride(PolicySummary policy, PremiumOverrideInfo premiumOverride);

    /**
     * Pro-rates Annual Premium to dates and sets proratedPremium value to charges now.
     */
    void prorateCrossTermRollOn(PolicySummary currentPolicy, PolicySummary priorPolicy, Date systemDate, Date issueDate);

    /**
     * Performs prorating for reinstatements and lapses
     */
    void prorateReinstatementLapseChange(PolicySummary policy, PolicySummary priorPolicy,  List<Long> revisionIds);

    /**
     * Performs prorating for renewals and lapses
     */
    void prorateRenewalLapseChange(PolicySummary policy, PolicySummary priorPolicy,  List<Long> revisionIds);

}
