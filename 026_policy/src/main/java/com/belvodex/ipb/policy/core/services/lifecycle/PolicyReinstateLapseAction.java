/*
 * Contract for reinstating a lapsed policy, returning the same POLICY type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

import org.springframework.security.access.annotation.Secured;
import org.springframework.transaction.annotation.Transactional;

@CanInvoke
public interface PolicyReinstateLapseAction<POLICY extends PolicySummary> {

    /**
     * Runs in a transaction and is guarded by both listed security attributes; it declares no
     * checked exception.
     */
    @Transactional
    @Secured({"Policy Reinstatement", "Policy Reinstatement With Lapse Change"})
    POLICY reinstateLapse(POLICY lapsedPolicy, PolicyTxInfo txInfo);

}
