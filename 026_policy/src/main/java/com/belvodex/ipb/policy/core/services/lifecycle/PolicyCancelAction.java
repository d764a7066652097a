/*
 * Contract for cancelling a policy, typed so an implementation returns the same PolicySummary
 * subtype it receives.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.security.access.annotation.Secured;
import org.springframework.transaction.annotation.Transactional;

@CanInvoke
@CanExtend
public interface PolicyCancelAction<POLICY extends PolicySummary> {
    
    /**
     * When Spring method security is on, the call is checked against the "Policy Cancellation"
     * attribute. It runs in a transaction, and failures surface as ProcessingException.
     */
    @Secured("Policy Cancellation")
    @Transactional
    POLICY cancel(POLICY policy, PolicyTxInfo txInfo) throws ProcessingException;

}
