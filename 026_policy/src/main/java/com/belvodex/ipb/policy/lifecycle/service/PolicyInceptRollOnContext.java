/*
 * Chooses which PolicyInceptRollOnStrategy runs: the one passed to inceptRollOnOf, or the
 * constructor's default when that argument is null. The chosen strategy's PolicySummary is
 * returned unchanged.
 */
package com.belvodex.ipb.policy.lifecycle.service;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Internal
public class PolicyInceptRollOnContext {

    private final PolicyInceptRollOnStrategy defaultStrategy;

    public PolicyInceptRollOnContext(PolicyInceptRollOnStrategy defaultStrategy) {
        this.defaultStrategy = defaultStrategy;
    }

    public PolicySummary inceptRollOnOf(PolicySummary policy, PolicyInceptRollOnStrategy strategy) {
        if (strategy == null) {
            return defaultStrategy.inceptRollOnOf(policy);
        }
        return strategy.inceptRollOnOf(policy);
    }
}
