/*
 * Deprecated strategy producing a PolicySummary from a policy and PolicyTxInfo details.
 * PolicyReinstateContext decides which implementation is called.
 */
package com.belvodex.ipb.policy.lifecycle.service;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

@Deprecated
@CanInvoke
public interface PolicyReinstateStrategy {
    
	@Deprecated
    PolicySummary reinstate(PolicySummary policy, PolicyTxInfo details);
}
