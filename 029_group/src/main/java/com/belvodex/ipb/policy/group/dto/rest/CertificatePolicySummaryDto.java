/*
 * Flattened certificate summary for JSON output, extending PolicyRestDto with master-policy
 * identifiers and the primary participant's name, tax id, birth date and address as plain values,
 * plus renewal date, issue location and plan code. Every member is a plain field with a matching
 * getter and setter, and nothing is computed or checked. Three Date fields,
 * masterPolicyEffectiveDate, dateOfBirth and renewalDate, are written through DateOnlySerializer.
 * Every field starts null until a setter assigns it.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.integration.rest.serializer.date.DateOnlySerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

@Internal
public class CertificatePolicySummaryDto extends PolicyRestDto {

    private String masterPolicyNumber;
    private String masterPolicyCustomerNumber;
    private String masterPolicyCustomerName;
    /**
     * DateOnlySerializer applies only when Jackson writes JSON. It does not affect how an incoming
     * value is parsed.
     */
    @JsonSerialize(using = DateOnlySerializer.class)
    private Date masterPolicyEffectiveDate;
    private String primaryParticipantName;
    private String primaryParticipantTaxId;
    /**
     * The birth date is held separately from the participant name and tax id. Nothing ties the
     * three together beyond sitting on the same object.
     */
    @JsonSerialize(using = DateOnlySerializer.class)
    private Date dateOfBirth;
    /**
     * The address is a single String, so any structure it had is gone once it is set.
     */
    private String primaryParticipantAddress;
    /**
     * A renewal date declared in this subclass, written through DateOnlySerializer like the other
     * two annotated dates.
     */
    @JsonSerialize(using = DateOnlySerializer.class)
    private Date renewalDate;
    /**
     * issueCountry and issueState are free text with no validation here.
     */
    private String issueCountry;
    private String issueState;
    private String planCd;

    public String getMasterPolicyCustomerNumber() {
        return masterPolicyCustomerNumber;
    }

    public void setMasterPolicyCustomerNumber(String masterPolicyCustomerNumber) {
        this.masterPolicyCustomerNumber = masterPolicyCustomerNumber;
    }

    public String getMasterPolicyCustomerName() {
        return masterPolicyCustomerName;
    }

    public void setMasterPolicyCustomerName(String masterPolicyCustomerName) {
        this.masterPolicyCustomerName = masterPolicyCustomerName;
    }

    public String getPlanCd() {
        return planCd;
    }

    public void setPlanCd(String planCd) {
        this.planCd = planCd;
    }

    public Date getMasterPolicyEffectiveDate() {
        return masterPolicyEffectiveDate;
    }

    /**
     * The parameter is named date but sets only masterPolicyEffectiveDate. The Date reference is
     * stored as is.
     */
    public void setMasterPolicyEffectiveDate(Date date) {
        this.masterPolicyEffectiveDate = date;
    }

    public String getPrimaryParticipantTaxId() {
        return primaryParticipantTaxId;
    }

    public void setPrimaryParticipantTaxId(String primaryParticipantTaxId) {
        this.primaryParticipantTaxId = primaryParticipantTaxId;
    }

    public Date getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(Date renewalDate) {
        this.renewalDate = renewalDate;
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

    public void setPrimaryParticipantName(String primaryParticipantName) {
        this.primaryParticipantName = primaryParticipantName;
    }

    public String getMasterPolicyNumber() {
        return masterPolicyNumber;
    }

    /**
     * The parameter is named masterPolicyNo, while the property exposed through
     * getMasterPolicyNumber is masterPolicyNumber.
     */
    public void setMasterPolicyNumber(String masterPolicyNo) {
        this.masterPolicyNumber = masterPolicyNo;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPrimaryParticipantAddress() {
        return primaryParticipantAddress;
    }

    public void setPrimaryParticipantAddress(String primaryParticipantAddress) {
        this.primaryParticipantAddress = primaryParticipantAddress;
    }

}
