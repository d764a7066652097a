package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

/**
 * Provides chargeCustomer method to charge customer with the latest note for master policy.
 * Note is composed based previous contract master policy state
 */
@CanInvoke
public interface MasterChargingService {

    /**
     * Charges customer with last segment's master policy changes
     *
     * @param billingGroupMasterPolicy         Last segment's billing group
     * @param sourceBillingGroupMasterPolicy Source billing group master policy. Usually for in-force policies.
     */
    void chargeCustomer(MasterPolicy billingGroupMasterPolicy, MasterPolicy sourceBillingGroupMasterPolicy);

}
