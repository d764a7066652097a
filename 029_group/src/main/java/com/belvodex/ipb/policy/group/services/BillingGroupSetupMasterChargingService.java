package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.group.domain.BillingDetail;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;

/**
 * Because it extends MasterChargingService, implementations provide both chargeCustomer forms: one
 * taking a source master policy and one taking a billing detail snapshot.
 */
@Internal
public interface BillingGroupSetupMasterChargingService extends MasterChargingService {

    /**
     * Charges customer with last segment's master policy changes and updates billing account inquiry
     *
     * @param billingGroupMasterPolicy          Last segment's billing group
     * @param billingDetailLastUpToDateSnapshot Last up-to-date snapshot of billing details
     */
    void chargeCustomer(MasterPolicy billingGroupMasterPolicy, BillingDetail billingDetailLastUpToDateSnapshot);
}
