package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.MoratoriumValidationResult;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * The resolvers are varargs. A call with none compiles and passes an empty array.
 */
@CanInvoke
public interface PolicyMoratoriumValidationService {

    /**
     * Validates the policy against moratorium rules obtained from the given resolvers.
     *
     * @param policySummary        source policy info
     * @param resolverArr          resolvers for obtaining moratorium information
     */
    MoratoriumValidationResult validate(PolicySummary policySummary, PolicyMoratoriumRuleResolver... resolverArr);
}
