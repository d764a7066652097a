/*
 * Contract for renewing a policy using RenewalTxInfo rather than the general PolicyTxInfo.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.RenewalTxInfo;

import javax.annotation.Nonnull;

import org.springframework.security.access.annotation.Secured;

@CanInvoke
@CanExtend
public interface PolicyRenewAction<POLICY extends PolicySummary> {

    @Secured("Policy Renewal")
    @Nonnull
    POLICY renew(@Nonnull POLICY policy, @Nonnull RenewalTxInfo txInfo);

}
