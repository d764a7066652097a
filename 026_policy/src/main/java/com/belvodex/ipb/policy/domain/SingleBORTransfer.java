/*
 * JPA entity for the BORTransfer subtype stored under the discriminator value "Single". It adds a
 * policy number and a policy effective date to what BORTransfer holds, and both are read and
 * written only through plain accessors.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The discriminator column value "Single" separates these rows from other BORTransfer subtypes.
 */
@Entity
@DiscriminatorValue("Single")
@CanExtend
@CanInvoke
public class SingleBORTransfer extends BORTransfer {

    private static final long serialVersionUID = -6112926072808633927L;

    /**
     * The column is limited to 20 characters, and the setter does not check length.
     */
    @Column(length = 20)
    private String policyNumber;

    /**
     * Mapped as a date only, so any time of day in the Date is not kept in the database.
     */
    @Temporal(TemporalType.DATE)
    private Date policyEffectiveDate;

    /**
     * @return the policyNumber
     */
    public String getPolicyNumber() {
        return policyNumber;
    }

    /**
     * @param policyNumber the policyNumber to set
     */
    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    /**
     * @return the policyEffectiveDate
     */
    public Date getPolicyEffectiveDate() {
        // Returns the stored Date instance itself, so a caller that changes it also changes this
        // entity.
        return policyEffectiveDate;
    }

    /**
     * @param policyEffectiveDate the policyEffectiveDate to set
     */
    public void setPolicyEffectiveDate(Date policyEffectiveDate) {
        this.policyEffectiveDate = policyEffectiveDate;
    }
}
