package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;

import java.util.Date;

/**
 * The one-argument form takes no charge date or transaction type; the three-argument form lets the
 * caller supply both.
 */
@CanInvoke
public interface CertificateChargingService {

    /**
     * Charges customer with a policy
     * @param certificatePolicy
     */
    void chargeCustomer(CertificatePolicy certificatePolicy);

    /**
     * Charges customer with a policy per provided settings
     * @param certificatePolicy
     * @param chargeDate
     * @param transaction
     */
    void chargeCustomer(CertificatePolicy certificatePolicy, Date chargeDate, PolicyTransactionType transaction);

}
