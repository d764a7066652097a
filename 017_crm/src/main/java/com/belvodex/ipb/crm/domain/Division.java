/*
 * Entity for a division with a number, a name, a billing method, an insured count, an effective
 * and expiration date pair, and its own CommunicationInfo. The communication info is owned
 * one-to-one: cascade ALL with orphan removal saves and deletes it with the division, and
 * replacing it through the setter deletes the old row on flush. The getter creates an empty
 * CommunicationInfo on demand so callers can add contacts without a null check. Once the getter
 * has created one, the next save of the division also inserts that CommunicationInfo row.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

/**
 * A division of a business customer (a unit with its own insureds, billing and contacts).
 */
@Entity
@CanInvoke
@CanExtend
public class Division extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Column(length = 50)
    private String divisionNumber;

    @Column(length = 255)
    private String divisionName;

    @Column(length = 20)
    private String billingMethod;

    /**
     * Boxed, so null means "not given"; no range check is applied here.
     */
    private Integer numberOfInsureds;

    /**
     * Both dates are DATE-typed and lose any time of day; this class checks no order between them.
     */
    @Temporal(TemporalType.DATE)
    private Date effectiveDate;

    @Temporal(TemporalType.DATE)
    private Date expirationDate;

    @OneToOne(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = "COMMUNICATIONINFO_ID")
    @Valid
    private CommunicationInfo communicationInfo;

    public String getDivisionNumber() {
        return divisionNumber;
    }

    public void setDivisionNumber(String divisionNumber) {
        this.divisionNumber = divisionNumber;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getBillingMethod() {
        return billingMethod;
    }

    public void setBillingMethod(String billingMethod) {
        this.billingMethod = billingMethod;
    }

    public Integer getNumberOfInsureds() {
        return numberOfInsureds;
    }

    public void setNumberOfInsureds(Integer numberOfInsureds) {
        this.numberOfInsureds = numberOfInsureds;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Never null: an empty CommunicationInfo is created on first access.
     */
    public CommunicationInfo getCommunicationInfo() {
        // Assigning the field makes the new empty instance part of the division, so the cascade
        // persists it on the next flush.
        if (communicationInfo == null) {
            communicationInfo = new CommunicationInfo();
        }
        return communicationInfo;
    }

    public void setCommunicationInfo(CommunicationInfo communicationInfo) {
        this.communicationInfo = communicationInfo;
    }
}
