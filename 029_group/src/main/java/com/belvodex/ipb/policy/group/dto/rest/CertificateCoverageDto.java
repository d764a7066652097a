/*
 * Mutable bean describing one coverage on a certificate: plan and coverage codes, effective dates,
 * benefit amount, class and subgroup names, payment modes, nested amount options, and the
 * participant and beneficiary lists. Each getter returns the stored reference itself, and each
 * setter stores what it receives, so a caller that changes a returned Date or List also changes
 * this object. Both Date fields are written to JSON through DateOnlySerializer instead of
 * Jackson's default Date handling. The class has no constructor of its own, so it only gets the
 * implicit no-argument one, and every field starts null.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.integration.rest.serializer.date.DateOnlySerializer;
import com.belvodex.ipb.policy.group.dto.rest.amount.BenefitAmountOptionsDto;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Internal
public class CertificateCoverageDto {

    private String oid;
    private String planCd;
    private String coverageCd;

    @JsonSerialize(using = DateOnlySerializer.class)
    private Date effectiveDate;

    /**
     * BigDecimal keeps the amount exact. Nothing assigns a default, so a coverage with no amount
     * set returns null, not zero.
     */
    private BigDecimal benefitAmount;
    private String className;
    private String classSubGroupName;
    /**
     * Held as a plain String here, whereas CertificatePremiumSummaryRestDto types its
     * contributionType as ContributionType. Copying between the two therefore needs an explicit
     * conversion.
     */
    private String contributionType;

    /**
     * Uses the same serializer as effectiveDate. It is a separate field, so the two dates are set
     * and read independently, and nothing keeps them in step.
     */
    @JsonSerialize(using = DateOnlySerializer.class)
    private Date originalEffectiveDate;

    private String sponsorPaymentMode;
    private String memberPaymentMode;
    private String benefitType;
    /**
     * Nested object stored by reference. It stays null unless a caller sets it.
     */
    private BenefitAmountOptionsDto amountOptions;

    /**
     * Both lists start as null, not as empty lists, so code that iterates them must check for null
     * first.
     */
    private List<ParticipantDto> participants;
    private List<BeneficiaryDto> beneficiaries;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getPlanCd() {
        return planCd;
    }

    public void setPlanCd(String planCd) {
        this.planCd = planCd;
    }

    public String getCoverageCd() {
        return coverageCd;
    }

    public void setCoverageCd(String coverageCd) {
        this.coverageCd = coverageCd;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public BigDecimal getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(BigDecimal benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassSubGroupName() {
        return classSubGroupName;
    }

    public void setClassSubGroupName(String classSubGroupName) {
        this.classSubGroupName = classSubGroupName;
    }

    public String getContributionType() {
        return contributionType;
    }

    public void setContributionType(String contributionType) {
        this.contributionType = contributionType;
    }

    public Date getOriginalEffectiveDate() {
        return originalEffectiveDate;
    }

    public void setOriginalEffectiveDate(Date originalEffectiveDate) {
        this.originalEffectiveDate = originalEffectiveDate;
    }

    public String getSponsorPaymentMode() {
        return sponsorPaymentMode;
    }

    public void setSponsorPaymentMode(String sponsorPaymentMode) {
        this.sponsorPaymentMode = sponsorPaymentMode;
    }

    public String getMemberPaymentMode() {
        return memberPaymentMode;
    }

    public void setMemberPaymentMode(String memberPaymentMode) {
        this.memberPaymentMode = memberPaymentMode;
    }

    public String getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public BenefitAmountOptionsDto getAmountOptions() {
        return amountOptions;
    }

    public void setAmountOptions(BenefitAmountOptionsDto amountOptions) {
        this.amountOptions = amountOptions;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * DTO.
     */
    public List<ParticipantDto> getParticipants() {
        return participants;
    }

    public void setParticipants(List<ParticipantDto> participants) {
        this.participants = participants;
    }

    public List<BeneficiaryDto> getBeneficiaries() {
        return beneficiaries;
    }

    /**
     * Stores the caller's list as is. Later changes the caller makes to that list show through
     * getBeneficiaries.
     */
    public void setBeneficiaries(List<BeneficiaryDto> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

}
