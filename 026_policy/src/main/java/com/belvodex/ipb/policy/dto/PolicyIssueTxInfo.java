/*
 * Carries the inputs of a policy issue transaction on top of the shared fields inherited from
 * PolicyTxInfo: the issue date, how and to whom documents are delivered, the broker and insured
 * e-mail addresses, a delivery address and free-text notes. Every accessor is a plain get or set
 * with no validation. E-mail values are therefore stored exactly as passed, untrimmed, unlike in
 * the propose transaction class.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.policy.domain.MethodOfDelivery;
import com.belvodex.ipb.policy.domain.ProposeSendToCd;

import java.util.Date;

/**
 * Policy product Issue transaction info. Can be extended and invoked by custom processes initialization.
 */

@CanExtend
@CanInvoke
public class PolicyIssueTxInfo extends PolicyTxInfo {

    /**
     * Fixed serialization version id; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Date issueDate;

    private MethodOfDelivery methodOfDelivery;

    private ProposeSendToCd sendTo;

    private String brokerEmail;

    private String insurredEmail;

    /**
     * Starts as an empty Address so callers can fill its fields without a null check; only
     * setAddress(null) makes getAddress return null.
     */
    private Address address = new Address();

    private String notes;

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public MethodOfDelivery getMethodOfDelivery() {
        return methodOfDelivery;
    }

    public void setMethodOfDelivery(MethodOfDelivery methodOfDelivery) {
        this.methodOfDelivery = methodOfDelivery;
    }

    public ProposeSendToCd getSendTo() {
        return sendTo;
    }

    public void setSendTo(ProposeSendToCd sendTo) {
        this.sendTo = sendTo;
    }

    public String getBrokerEmail() {
        return brokerEmail;
    }

    public void setBrokerEmail(String brokerEmail) {
        this.brokerEmail = brokerEmail;
    }

    public String getInsurredEmail() {
        return insurredEmail;
    }

    public void setInsurredEmail(String insurredEmail) {
        this.insurredEmail = insurredEmail;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
