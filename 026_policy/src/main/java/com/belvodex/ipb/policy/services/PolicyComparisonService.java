package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.aspects.changetracking.EntityPropertyChange;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.comparison.ComparisonResult;

import java.util.List;

/**
 * The Long overload loads both policies by ID first. The PolicySummary overload compares the
 * objects as given.
 */
@Internal
public interface PolicyComparisonService {


    /**
     * Retrieves policies by IDs and performs comparison of the policies
     *
     * @param sourceId  policy ID
     * @param targetId  policy ID for comparison
     */

    ComparisonResult getComparisonResult(Long sourceId, Long targetId);

    /**
     * Performs comparison of the policies.
     * Note: Please use {@link PolicyComparisonService#getComparisonResult(Long, Long)}, if you don't want to populate policy to level DTR.BASICS.
     *
     * @param policy    source policy
     * @param policyForComparison  policy for comparison
     */
    ComparisonResult getComparisonResult(PolicySummary policy, PolicySummary policyForComparison);

    /**
     * Order matters: prevVersion comes first, then currentVersion.
     */
    List<EntityPropertyChange> twoWayComparison(PolicySummary prevVersion, PolicySummary currentVersion);
}
