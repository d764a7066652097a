package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToOne;
import javax.validation.Valid;

/**
 * The type-specific part of a customer (individual or business): its contact information and
 * tax exemption. Embedded in the customer row, so these become columns of the owner's table.
 */
@MappedSuperclass
@Embeddable
@CanInvoke
@CanExtend
public abstract class Details implements ContactsHolder, Serializable {

    private static final long serialVersionUID = 1L;

    // Saved and deleted with the owner; replacing it deletes the old row.
    @OneToOne(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = "COMMUNICATIONINFO_ID")
    @Valid
    private CommunicationInfo communicationInfo;

    private Boolean taxExemptInd;

    @Column(length = 255)
    private String taxExemptComment;

    /**
     * Never null: an empty CommunicationInfo is created on first access.
     */
    @Override
    public CommunicationInfo getCommunicationInfo() {
        if (communicationInfo == null) {
            communicationInfo = new CommunicationInfo();
        }
        return communicationInfo;
    }

    public void setCommunicationInfo(CommunicationInfo communicationInfo) {
        this.communicationInfo = communicationInfo;
    }

    public Boolean getTaxExemptInd() {
        return taxExemptInd;
    }

    public void setTaxExemptInd(Boolean taxExemptInd) {
        this.taxExemptInd = taxExemptInd;
    }

    public String getTaxExemptComment() {
        return taxExemptComment;
    }

    public void setTaxExemptComment(String taxExemptComment) {
        this.taxExemptComment = taxExemptComment;
    }
}
