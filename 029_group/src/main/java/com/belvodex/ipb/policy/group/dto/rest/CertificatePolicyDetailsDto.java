/*
 * Detailed view of a certificate policy for JSON output, extending PolicyRestDto with
 * master-policy references, customer names, location and currency codes, a plan code, the insured,
 * the coverage list and the premium list. Many getter and setter pairs simply override and call
 * the PolicyRestDto versions, so those values are stored in the superclass and behave exactly as
 * they do there. The last-cancellation accessors are a renamed view of PolicyRestDto's
 * cancellation date rather than a field of this class. Two Date fields declared here are written
 * through DateOnlySerializer. The nested objects and both lists start null and are stored and
 * returned by reference.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.integration.rest.serializer.date.DateOnlySerializer;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.List;

@Internal
public class CertificatePolicyDetailsDto extends PolicyRestDto {

    private String masterPolicyNumber;

    /**
     * Only this field and renewalDate carry DateOnlySerializer in this class. Dates held by
     * PolicyRestDto are written however that class declares them.
     */
    @JsonSerialize(using = DateOnlySerializer.class)
    private Date masterPolicyEffectiveDate;
    private String masterPolicyCustomerNumber;
    private String masterPolicyCustomerName;
    /**
     * Declared here, apart from masterPolicyCustomerName, so the certificate's own customer and
     * the master policy's customer are kept as two independent values.
     */
    private String customerName;

    /**
     * This renewalDate is a field of this class. Its accessors do not go through PolicyRestDto.
     */
    @JsonSerialize(using = DateOnlySerializer.class)
    private Date renewalDate;
    private String countryCd;
    private String riskStateCd;
    private String currencyCd;
    private String planCd;

    /**
     * Set by callers and returned by reference. It stays null until a setter is called.
     */
    private InsuredPrincipalDto insured;
    /**
     * Both lists start null, not empty. The setters keep the caller's list instance, so later
     * changes to that list show through the getters.
     */
    private List<CertificateCoverageDto> coverages;
    private List<CertificatePremiumSummaryRestDto> premiums;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * This override and the others like it only call the superclass method, so their result is
     * whatever PolicyRestDto produces for the same call.
     */
    @Override
    public String getTransactionTypeCd() {
        return super.getTransactionTypeCd();
    }

    @Override
    public void setTransactionTypeCd(String transactionTypeCd) {
        super.setTransactionTypeCd(transactionTypeCd);
    }

    @Override
    public Double getProductVersion() {
        return super.getProductVersion();
    }

    @Override
    public void setProductVersion(Double productVersion) {
        super.setProductVersion(productVersion);
    }

    @Override
    public String getProductCode() {
        return super.getProductCode();
    }

    @Override
    public void setProductCode(String productCode) {
        super.setProductCode(productCode);
    }

    @Override
    public Boolean getCurrentRevisionInd() {
        return super.getCurrentRevisionInd();
    }

    @Override
    public void setCurrentRevisionInd(Boolean currentRevInd) {
        super.setCurrentRevisionInd(currentRevInd);
    }

    public String getMasterPolicyNumber() {
        return masterPolicyNumber;
    }

    public void setMasterPolicyNumber(String masterPolicyNumber) {
        this.masterPolicyNumber = masterPolicyNumber;
    }

    /**
     * The return type is primitive int, so callers of this getter never receive null here.
     * CertificateDto, by contrast, uses a boxed Integer revisionNo.
     */
    @Override
    public int getRevisionNumber() {
        return super.getRevisionNumber();
    }

    @Override
    public void setRevisionNumber(int revisionNumber) {
        super.setRevisionNumber(revisionNumber);
    }

    @Override
    public String getCustomerNumber() {
        return super.getCustomerNumber();
    }

    @Override
    public void setCustomerNumber(String customerNumber) {
        super.setCustomerNumber(customerNumber);
    }

    public Date getMasterPolicyEffectiveDate() {
        return masterPolicyEffectiveDate;
    }

    public void setMasterPolicyEffectiveDate(Date masterPolicyEffectiveDate) {
        this.masterPolicyEffectiveDate = masterPolicyEffectiveDate;
    }

    @Override
    public String getPolicyNumber() {
        return super.getPolicyNumber();
    }

    @Override
    public void setPolicyNumber(String policyNumber) {
        super.setPolicyNumber(policyNumber);
    }

    @Override
    public String getPolicyStatusCd() {
        return super.getPolicyStatusCd();
    }

    @Override
    public void setPolicyStatusCd(String policyStatusCd) {
        super.setPolicyStatusCd(policyStatusCd);
    }

    @Override
    public String getTimedPolicyStatusCd() {
        return super.getTimedPolicyStatusCd();
    }

    @Override
    public void setTimedPolicyStatusCd(String timedPolicyStatusCd) {
        super.setTimedPolicyStatusCd(timedPolicyStatusCd);
    }

    @Override
    public Date getEffectiveDate() {
        return super.getEffectiveDate();
    }

    @Override
    public void setEffectiveDate(Date effectiveDate) {
        super.setEffectiveDate(effectiveDate);
    }

    @Override
    public Date getAnniversaryDate() {
        return super.getAnniversaryDate();
    }

    @Override
    public void setAnniversaryDate(Date anniversaryDate) {
        super.setAnniversaryDate(anniversaryDate);
    }

    @Override
    public Date getExpirationDate() {
        return super.getExpirationDate();
    }

    @Override
    public void setExpirationDate(Date expirationDate) {
        super.setExpirationDate(expirationDate);
    }

    /**
     * Reads the cancellation date stored by PolicyRestDto under a different property name. Setting
     * the value through either name changes the same stored date.
     */
    public Date getLastCancellationDate() {
        return super.getCancellationDate();
    }

    /**
     * Writes straight into the superclass's cancellation date. There is no separate
     * last-cancellation field in this class to keep in step.
     */
    public void setLastCancellationDate(Date lastCancellationDate) {
        super.setCancellationDate(lastCancellationDate);
    }

    /**
     * Returns the field of this class directly, unlike most date getters here, which delegate to
     * PolicyRestDto.
     */
    public Date getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(Date renewalDate) {
        this.renewalDate = renewalDate;
    }

    @Override
    public Date getTransactionEffectiveDate() {
        return super.getTransactionEffectiveDate();
    }

    @Override
    public void setTransactionEffectiveDate(Date transEffectiveDate) {
        super.setTransactionEffectiveDate(transEffectiveDate);
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public String getRiskStateCd() {
        return riskStateCd;
    }

    public void setRiskStateCd(String riskStateCd) {
        this.riskStateCd = riskStateCd;
    }

    public List<CertificatePremiumSummaryRestDto> getPremiums() {
        return premiums;
    }

    public void setPremiums(List<CertificatePremiumSummaryRestDto> premiums) {
        this.premiums = premiums;
    }

    public List<CertificateCoverageDto> getCoverages() {
        return coverages;
    }

    public void setCoverages(List<CertificateCoverageDto> coverages) {
        this.coverages = coverages;
    }

    public InsuredPrincipalDto getInsured() {
        return insured;
    }

    public void setInsured(InsuredPrincipalDto insured) {
        this.insured = insured;
    }

    public String getCurrencyCd() {
        return currencyCd;
    }

    public void setCurrencyCd(String currencyCd) {
        this.currencyCd = currencyCd;
    }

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

    /**
     * The plan code is a single String for the whole certificate, while each entry in coverages
     * also carries its own planCd. Nothing here checks that the two agree.
     */
    public String getPlanCd() {
        return planCd;
    }

    public void setPlanCd(String planCd) {
        this.planCd = planCd;
    }
}
