package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * The payment option of a policy: the payment plan it is billed by.
 */
@Entity
public class PaymentOption extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 20)
    private String paymentPlanCd;

    public String getPaymentPlanCd() {
        return paymentPlanCd;
    }

    public void setPaymentPlanCd(String paymentPlanCd) {
        this.paymentPlanCd = paymentPlanCd;
    }
}
