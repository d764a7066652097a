/*
 * Contract for copying a quote into a new policy term that starts at the given effective date.
 */
package com.belvodex.ipb.policy.core.services.lifecycle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;

import java.util.Date;

import javax.annotation.Nonnull;

@CanInvoke
@CanExtend
public interface QuoteCopyAction<POLICY extends PolicySummary> {

    POLICY copy(@Nonnull final POLICY policy, @Nonnull final Date targetPolicyTermEffDate);

}
