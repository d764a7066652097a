package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;

import java.util.Date;

/**
 * Implements same logic of Policy level Charging services
 */
@CanInvoke

@Deprecated
public interface CertificatePremiumWaiverChargingService {

    /**
     * Charges certificate.
     * Note that EffectiveDate field of transaction that charges policy would be equal to certificate policy's EffectiveDate.
     * @param certificatePolicy Certificate.
     */
    void chargeCustomer(CertificatePolicy certificatePolicy);

    /**
     * Charges certificate.
     * Note that EffectiveDate field of transaction that charges policy would be equal to certificate policy's EffectiveDate.
     * @param certificatePolicy Certificate.
     * @param chargeDate Date of system term.
     */

    @Deprecated
    void chargeCustomer(CertificatePolicy certificatePolicy, Date chargeDate);

    /**
     * Charges certificate.
     * Note that EffectiveDate field of transaction that charges policy would be equal to certificate policy's EffectiveDate.
     * @param certificatePolicy Certificate.
     * @param chargeDate Date of system term.
     * @param transactionType Type of policy transaction.
     */
    void chargeCustomer(CertificatePolicy certificatePolicy, Date chargeDate, PolicyTransactionType transactionType);
}
