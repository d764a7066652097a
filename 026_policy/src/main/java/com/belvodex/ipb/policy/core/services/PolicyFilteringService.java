package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.core.dto.PolicySummaryInfo;

import java.util.List;
import java.util.Map;

/**
 * The map built by convertToMapByPolicyNumber is the input filterPolicyTerms expects: group terms
 * by policy number first, then pick term ids.
 */
@Internal
public interface PolicyFilteringService {

    /**
     * Converts collection of policy terms into the map grouped by policy number.
     *
     * @param policies list of policy term summaries.
     * @return map of collections of same policy terms.
     */
    Map<String, List<PolicySummaryInfo>> convertToMapByPolicyNumber(List<PolicySummaryInfo> policies);

    /**
     * Returns list of policy term Ids filtered from the input.
     *
     * @param allPoliciesGroupedByNumber list of pairs policyNumber-allTermIds.
     * @return list of policy Ids.
     */
    List<Long> filterPolicyTerms(Map<String, List<PolicySummaryInfo>> allPoliciesGroupedByNumber);
}
