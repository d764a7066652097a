/*
 * Contract for renewing a lapsed policy from RenewalTxInfo. Arguments and result are marked
 * @Nonnull, and no security or transaction annotation is declared.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.RenewalTxInfo;

import javax.annotation.Nonnull;

@CanInvoke
public interface PolicyRenewLapseAction<POLICY extends PolicySummary> {

    @Nonnull
    POLICY renewLapse(@Nonnull POLICY lapsedPolicy, @Nonnull RenewalTxInfo txInfo);

}
