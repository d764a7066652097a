/*
 * Contract for rescinding the cancellation of a policy, taking the cancelled policy and
 * transaction info and returning the same POLICY type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.security.access.annotation.Secured;

@CanInvoke
@CanExtend
public interface PolicyRescindCancellationAction<POLICY extends PolicySummary> {

    /**
     * Checked against "Policy Rescind Cancellation", an attribute also listed on the current
     * reinstate overload.
     */
    @Secured("Policy Rescind Cancellation")
    POLICY rescind(POLICY cancelledPolicy, PolicyTxInfo txInfo);

}
