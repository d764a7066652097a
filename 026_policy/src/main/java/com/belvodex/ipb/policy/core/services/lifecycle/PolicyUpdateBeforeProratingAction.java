/*
 * Contract for updating a policy from transaction info before prorating, returning the same POLICY
 * type. It declares no security, transaction or checked exception.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

@CanExtend
@CanInvoke
public interface PolicyUpdateBeforeProratingAction<POLICY extends PolicySummary> {

    POLICY updateBeforeProrating(POLICY policy, PolicyTxInfo txInfo);

}
