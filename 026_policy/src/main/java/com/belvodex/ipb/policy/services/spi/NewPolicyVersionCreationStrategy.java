/*
 * Declares a pluggable hook that builds a new policy version from the previous summary and a
 * transaction type string.
 */
package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

@CanInvoke
public interface NewPolicyVersionCreationStrategy {
	public PolicySummary createNewPolicyVersion(PolicySummary previousPolicySummary, String transactionType);
}
