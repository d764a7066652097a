/*
 * Contract with two roll-on inception operations, one for a policy and one for a renewed policy,
 * both returning the same POLICY type.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

import javax.annotation.Nonnull;

@CanExtend
@CanInvoke
public interface PolicyInceptRollOnAction<POLICY extends PolicySummary> {
    POLICY inceptRollOnOf(@Nonnull POLICY policy);

    POLICY inceptRollOnOfRenewal(@Nonnull POLICY renewedPolicy);
}
