package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.PremiumMovementCause;

import java.util.List;

/**
 * Both processing overloads work from a source policy and a new one, and the reverse methods undo
 * earlier movements. Every method returns a PremiumMovementCause, so callers get one result object
 * whether movements were created or reversed, for a single policy, its members or a list of member
 * versions.
 */
@Internal
public interface PremiumMovementProcessingService {
    /**
     * Process premium movements based on original and new policy instances.
     *
     * @param source policy containing premium movement applicable data
     * @param newPolicy policy containing premium movement applicable data
     * @return PremiumMovementCause object
     */
    PremiumMovementCause processPremiumMovements(PolicySummary source, PolicySummary newPolicy);

    /**
     * Process premium movements based on members policy instances.
     *
     * @param source base policy
     * @param newPolicy new policy
     * @param members list of members
     * @return PremiumMovementCause object
     */
    PremiumMovementCause processPremiumMovements(PolicySummary source, PolicySummary newPolicy, List<PolicySummary> members);

    /**
     * Reverse premium movements for out of sequence endorsements
     *
     * @param policyToCancel
     */
    PremiumMovementCause reversePremiumMovementsForOOSE(PolicySummary policyToCancel);

    /**
     * Reverse premium movements for roll on pending policy
     *
     * @param policyToCancel
     */
    PremiumMovementCause reversePremiumMovementsForRollOnPending(PolicySummary policyToCancel);

    /**
     * For a policy with both connected members and applicants
     * reverse all premiums in refunds table for all member versions by applicants and rollon versions
     * mark reversed premium in premium table as ineffective
     *
     * @param policyId groupment policy ID
     * @param memberVersions members to be cancelled
     * @return PremiumMovementCause object
     */
    PremiumMovementCause reversePremiumMovementsForVersions(Long policyId, List<Long> memberVersions);
}
