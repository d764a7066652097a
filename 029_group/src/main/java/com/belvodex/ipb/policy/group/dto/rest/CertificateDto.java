/*
 * Serializable summary of one certificate revision, built in a single step by the many-argument
 * constructor. That constructor flattens domain values into plain Strings: the participant
 * NameInfo through getDisplayValue, and the two PolicyStatus values and the PolicyTransactionType
 * through getName. Everything else is stored as passed. After construction, the setters accept raw
 * Strings and Dates with no checks, so they can replace the converted values with anything. There
 * is no no-argument constructor, so every instance comes from the full argument list.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.policy.domain.PolicyStatus;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.io.Serializable;
import java.util.Date;

@Internal
public class CertificateDto implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization keep accepting older streams after
     * compatible edits to this class. Changing the number makes previously serialized instances
     * fail to deserialize. Every field is a String, Date, Boolean or Integer, all of which are
     * Serializable, so the whole object can be serialized.
     */
    private static final long serialVersionUID = 5585401286802101656L;
    private String customerNumber;
    private Date effectiveDate;
    private Date expirationDate;
    private Date transactionEffectiveDate;
    private String policyNumber;
    /**
     * Holds only the display text, not the NameInfo it came from, so the separate name parts are
     * lost once the object is built.
     */
    private String primaryParticipantName;
    private String primaryParticipantTaxId;
    /**
     * Boxed Boolean and Integer keep whatever the caller passed, including null. Nothing turns a
     * missing value into false or 0.
     */
    private Boolean currentRevisionInd;
    private Integer revisionNo;
    /**
     * The three code fields hold names taken from typed values at construction time, but they are
     * plain Strings afterwards, so their setters take any text.
     */
    private String policyStatusCd;
    private String timedPolicyStatusCd;
    private String transactionTypeCd;
    private Date anniversaryDate;
    private Date renewalDate;
    private Date cancellationDate;
    private String issueCountry;
    private String issueState;

    /**
     * Arguments must follow this exact order. Several neighbours share a type, for example the
     * four leading Dates and the trailing anniversary, renewal and cancellation Dates, so swapped
     * arguments still compile and go unnoticed. The parameter names transEffectiveDate, country
     * and state map to transactionEffectiveDate, issueCountry and issueState.
     */
    public CertificateDto(String customerNumber, Date effectiveDate, Date expirationDate, Date transEffectiveDate, String policyNumber,
            NameInfo primaryParticipantNameInfo, String primaryParticipantTaxId, Boolean currentRevisionInd, Integer revisionNo, PolicyStatus policyStatusCd, PolicyStatus timedPolicyStatus,
            PolicyTransactionType transactionTypeCd, Date anniversaryDate, Date renewalDate, Date cancellationDate, String country, String state) {

        this.customerNumber = customerNumber;
        this.effectiveDate = effectiveDate;
        this.expirationDate = expirationDate;
        this.transactionEffectiveDate = transEffectiveDate;
        this.policyNumber = policyNumber;
        // Calls a method on the NameInfo argument, so passing null throws a NullPointerException
        // here and no instance is created.
        this.primaryParticipantName = primaryParticipantNameInfo.getDisplayValue();
        this.primaryParticipantTaxId = primaryParticipantTaxId;
        this.currentRevisionInd = currentRevisionInd;
        this.revisionNo = revisionNo;
        // The same null rule holds for the three typed status and transaction arguments. Each one
        // is dereferenced through getName, and a null argument ends construction with a
        // NullPointerException.
        this.policyStatusCd = policyStatusCd.getName();
        // The timed status is converted separately from policyStatusCd, so the two codes can
        // differ in the resulting object.
        this.timedPolicyStatusCd = timedPolicyStatus.getName();
        this.transactionTypeCd = transactionTypeCd.getName();
        this.anniversaryDate = anniversaryDate;
        this.renewalDate = renewalDate;
        this.cancellationDate = cancellationDate;
        this.issueCountry = country;
        this.issueState = state;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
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

    public Date getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }

    public void setTransactionEffectiveDate(Date transEffectiveDate) {
        this.transactionEffectiveDate = transEffectiveDate;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPrimaryParticipantTaxId() {
        return primaryParticipantTaxId;
    }

    public void setPrimaryParticipantTaxId(String primaryParticipantTaxId) {
        this.primaryParticipantTaxId = primaryParticipantTaxId;
    }

    public Boolean getCurrentRevisionInd() {
        return currentRevisionInd;
    }

    public void setCurrentRevisionInd(Boolean currentRevisionInd) {
        this.currentRevisionInd = currentRevisionInd;
    }

    public Integer getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(Integer revisionNo) {
        this.revisionNo = revisionNo;
    }

    public String getPolicyStatusCd() {
        return policyStatusCd;
    }

    /**
     * Takes any String without checking it against PolicyStatus names. Only the constructor
     * guarantees that the value came from getName.
     */
    public void setPolicyStatusCd(String policyStatusCd) {
        this.policyStatusCd = policyStatusCd;
    }

    public String getTimedPolicyStatusCd() {
        return timedPolicyStatusCd;
    }

    public void setTimedPolicyStatusCd(String timedPolicyStatusCd) {
        this.timedPolicyStatusCd = timedPolicyStatusCd;
    }

    public String getTransactionTypeCd() {
        return transactionTypeCd;
    }

    public void setTransactionTypeCd(String transactionTypeCd) {
        this.transactionTypeCd = transactionTypeCd;
    }

    public Date getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(Date anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public Date getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(Date renewalDate) {
        this.renewalDate = renewalDate;
    }

    public Date getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(Date cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    public String getIssueState() {
        return issueState;
    }

    public void setIssueState(String issueState) {
        this.issueState = issueState;
    }

    public String getPrimaryParticipantName() {
        return primaryParticipantName;
    }

    /**
     * Replaces the text built from getDisplayValue. Nothing re-derives it from a NameInfo
     * afterwards.
     */
    public void setPrimaryParticipantName(String primaryParticipantName) {
        this.primaryParticipantName = primaryParticipantName;
    }

}
