/*
 * Generic over the policy summary type, it links a policy to a billing group and checks whether
 * that link exists.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.group.domain.BillingGroup;

import javax.annotation.Nonnull;

@CanInvoke
public interface BillingGroupEligibilityService<POLICY extends PolicySummary> {

    /**
     * No billing group is passed here, unlike the check below.
     */
    void associate(@Nonnull POLICY businessPolicy);

    boolean isPolicyAssociatedWithBillingGroup(@Nonnull POLICY policy, @Nonnull BillingGroup billingGroup);
}
