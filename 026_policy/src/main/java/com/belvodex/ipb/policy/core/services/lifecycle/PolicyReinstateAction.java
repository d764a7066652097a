/*
 * Contract for reinstating a policy, with two overloads that differ in whether a
 * PolicyReinstateStrategy is supplied.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;
import com.belvodex.ipb.policy.lifecycle.service.PolicyReinstateStrategy;

import org.springframework.security.access.annotation.Secured;
import org.springframework.transaction.annotation.Transactional;

@CanInvoke
@CanExtend
public interface PolicyReinstateAction<POLICY extends PolicySummary> {

    /**
     * Deprecated overload taking an explicit strategy; it is transactional but carries no security
     * attribute.
     */
    @Deprecated
    @Transactional
    POLICY reinstate(POLICY policy, PolicyTxInfo txInfo, PolicyReinstateStrategy strategy);

    /**
     * Current overload, checked against the "Policy Reinstatement" and "Policy Rescind
     * Cancellation" attributes. It declares neither a transaction nor a checked exception.
     */
    @Secured({"Policy Reinstatement", "Policy Rescind Cancellation"})
    POLICY reinstate(POLICY policy, PolicyTxInfo txInfo);

}
