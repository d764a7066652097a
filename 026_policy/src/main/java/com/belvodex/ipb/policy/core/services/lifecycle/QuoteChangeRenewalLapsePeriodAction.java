/*
 * Contract for changing the renewal lapse period of a quote, plus a nested extension point for
 * renewal steps.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.dto.RenewalTxInfo;

import org.springframework.security.access.annotation.Secured;

@CanExtend
@CanInvoke
@SPI
public interface QuoteChangeRenewalLapsePeriodAction<POLICY extends PolicySummary> {

    /**
     * Guarded by "Policy Renewal With Lapse Change". The return type is the base PolicySummary
     * rather than POLICY.
     */
    @Secured("Policy Renewal With Lapse Change")
    PolicySummary changeRenewalLapsePeriod(POLICY policy, RenewalTxInfo txInfo);

    /**
     * Nested callback that takes a policy and RenewalTxInfo and returns the same POLICY type.
     */
    @CanExtend
    @SPI
    public interface RenewalAction<POLICY extends PolicySummary> {
        POLICY execute(POLICY policy, RenewalTxInfo txInfo);
    }
}
