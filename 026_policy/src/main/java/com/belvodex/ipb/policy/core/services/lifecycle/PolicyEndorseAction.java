/*
 * Contract for endorsing an existing policy with transaction details and returning the resulting
 * policy of the same type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.security.access.annotation.Secured;

@CanInvoke
@CanExtend
public interface PolicyEndorseAction<POLICY extends PolicySummary> {
    /**
     * Guarded by the "Policy Update" security attribute; no transaction annotation is declared on
     * this method.
     */
    @Secured("Policy Update")
    POLICY endorse(POLICY policy, PolicyTxInfo txInfo) throws ProcessingException;
}
