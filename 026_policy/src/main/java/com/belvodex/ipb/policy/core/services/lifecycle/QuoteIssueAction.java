/*
 * Contract for issuing a quote as a policy, parameterised by both the policy type and a
 * PolicyTxInfo subtype.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.security.access.annotation.Secured;
import org.springframework.transaction.annotation.Transactional;

@CanInvoke
public interface QuoteIssueAction<POLICY extends PolicySummary, POLICYTXINFO extends PolicyTxInfo> {

    /**
     * Deprecated overload that takes no transaction info.
     */
    @Deprecated
    POLICY issue(POLICY policy) throws ProcessingException;

    /**
     * Current overload, guarded by "Policy Issue" and run in a transaction.
     */
    @Secured("Policy Issue")
    @Transactional
    POLICY issue(POLICY policy, POLICYTXINFO txInfo) throws ProcessingException;

    /**
     * Completes a roll-on for the policy; no security or transaction annotation is declared.
     */
    POLICY completeRollOn(POLICY policy) throws ProcessingException;

}
