package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PremiumMovementCause;
import com.belvodex.ipb.policy.dto.PolicyFeeRuleDTO;
import com.belvodex.ipb.policy.integration.PremiumBreakdownConfigurations;

import java.util.Map;

/**
 * useOldTFSLogic chooses between old TFS logic and Premium Breakdown. Its Long overload takes a
 * version ID for when no loaded policy is at hand. calculatePremiums takes the current, changed
 * and prior policies in that order.
 */
@Internal
public interface PolicyTFSFacade {
    /**
    * Resolves whether source policy requires the old TFS logic or the new Premium Breakdown approach
    */
    boolean useOldTFSLogic(PolicySummary policy);

    /**
    * Resolves whether source policy requires the old TFS logic or the new Premium Breakdown approach
    *
    * @param versionId policy pk
    */

    boolean useOldTFSLogic(Long versionId);

    /**
     * Verifies policy type for available TFS operations.
     * Operations are limited for all policy types.
     *
     * @param policy source policy
     */
    boolean isPolicySupported(PolicySummary policy);

    /**
     * Calculates premiums for total, base, family unit totals for term policy
     *
     * @param currentPolicy current added revision of policy
     * @param priorPolicy   last TST policy
     */
    void calculatePremiums(PolicySummary currentPolicy, PolicySummary changedPolicy, PolicySummary priorPolicy);

    /**
     *  Will be triggered for every TFS call to create artificial premium breakdowns.  When a movement cause don't have PB lines it provides movement amounts during TFS
     *
     * @param cause overall premium movement cause
     * @param currentPolicy current added revision of policy
     * @param priorPolicy   last TST policy
     */
    void calculateMovementsAdjustments(PremiumMovementCause cause, PolicySummary currentPolicy, PolicySummary priorPolicy);

    /**
     * Returns premium breakdown configurations for source policy
     *
     * @param policy source policy
     */
    PremiumBreakdownConfigurations getPremiumbreakdownConfiguration(PolicySummary policy);

    /**
     * Fee rules for the policy, keyed by string.
     */
    Map<String, PolicyFeeRuleDTO> getFeeRulesMap(PolicySummary policy);
}
