/*
 * Stores a policy's billing data as three plain string codes: customer number, producer code and
 * billing account type. The entity has no logic of its own, and its setters accept any value,
 * including null.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * The billing information of a policy: the customer and producer it is billed for and the billing account type.
 */
@Entity
public class PolicyBillingInfo extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Each of the three columns is 20 characters long. The setters do not check the length, so a
     * longer value reaches the database unchanged.
     */
    @Column(length = 20)
    private String customerNumber;

    @Column(length = 20)
    private String producerCd;

    @Column(length = 20)
    private String billingAccountType;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getProducerCd() {
        return producerCd;
    }

    public void setProducerCd(String producerCd) {
        this.producerCd = producerCd;
    }

    public String getBillingAccountType() {
        return billingAccountType;
    }

    public void setBillingAccountType(String billingAccountType) {
        this.billingAccountType = billingAccountType;
    }
}
