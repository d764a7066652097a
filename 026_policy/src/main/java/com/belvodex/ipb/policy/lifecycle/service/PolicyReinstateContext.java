/*
 * Chooses a PolicyReinstateStrategy per call: a non-null strategy argument wins, otherwise the
 * constructor's default runs. The policy and transaction details pass through untouched, and the
 * strategy's result is returned.
 */
package com.belvodex.ipb.policy.lifecycle.service;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

@Internal
public class PolicyReinstateContext {

	private final PolicyReinstateStrategy defaultStrategy;

	public PolicyReinstateContext(PolicyReinstateStrategy defaultStrategy) {
		this.defaultStrategy = defaultStrategy;
	}

	public PolicySummary reinstate(PolicySummary policy, PolicyTxInfo details, PolicyReinstateStrategy strategy) {
		if (strategy == null) {
			return defaultStrategy.reinstate(policy, details);
		}
		return strategy.reinstate(policy, details);
	}
}
