/*
 * Mutable bean holding one line of a certificate premium summary. It carries coverage identifiers,
 * contribution type and percent, insured count, benefit amount, tier, rate basis and rate, several
 * premium amounts, and payor and payment-mode data. It performs no calculation, so annual and
 * modal premiums, rate and benefit amount are whatever callers set, and nothing checks that they
 * agree with one another. Monetary and rate values use BigDecimal, which avoids binary
 * floating-point rounding, and the only primitive field is the insured count.
 */
package com.belvodex.ipb.policy.group.dto.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.group.domain.ContributionType;
import com.belvodex.ipb.policy.group.domain.Payor;

import java.math.BigDecimal;

@Internal
public class CertificatePremiumSummaryRestDto {

    private String coverageName;
    private String coverageCd;
    /**
     * Typed as the ContributionType domain type, unlike the String contributionType on
     * CertificateCoverageDto.
     */
    private ContributionType contributionType;
    private BigDecimal contributionPercent;
    /**
     * A primitive int, so a summary whose count was never set reports 0 rather than null.
     */
    private int numberOfInsureds;
    private BigDecimal benefitAmount;
    private String tier;
    private String rateBasis;
    /**
     * rateBasis and rate are separate values. Nothing here applies the rate to any base.
     */
    private BigDecimal rate;
    private BigDecimal annualPremium;
    /**
     * Stored and returned as given. This class never derives it from annualPremium or from any
     * other field.
     */
    private BigDecimal transAprp;
    /**
     * Both payorCd (typed as Payor) and payor (a String) are kept, and setting one never updates
     * the other, so callers that want them to match must set both.
     */
    private Payor payorCd;
    private String payor;
    private String paymentMode;
    /**
     * Independent of annualPremium and paymentMode. Nothing here derives the modal amount from
     * them.
     */
    private BigDecimal modalPremium;

    public String getPayor() {
        return payor;
    }

    public void setPayor(String payor) {
        this.payor = payor;
    }

    public String getCoverageCd() {
        return coverageCd;
    }

    public void setCoverageCd(String coverageCd) {
        this.coverageCd = coverageCd;
    }

    public BigDecimal getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(BigDecimal benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public String getCoverageName() {
        return coverageName;
    }

    public void setCoverageName(String coverageName) {
        this.coverageName = coverageName;
    }

    public ContributionType getContributionType() {
        return contributionType;
    }

    /**
     * The parameter is named customerCoverageType, but it sets contributionType and stores the
     * value without checks.
     */
    public void setContributionType(ContributionType customerCoverageType) {
        this.contributionType = customerCoverageType;
    }

    public BigDecimal getContributionPercent() {
        return contributionPercent;
    }

    public void setContributionPercent(BigDecimal contributionPercent) {
        this.contributionPercent = contributionPercent;
    }

    public int getNumberOfInsureds() {
        return numberOfInsureds;
    }

    public void setNumberOfInsureds(int numberOfInsureds) {
        this.numberOfInsureds = numberOfInsureds;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getRateBasis() {
        return rateBasis;
    }

    public void setRateBasis(String rateBasis) {
        this.rateBasis = rateBasis;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getAnnualPremium() {
        return annualPremium;
    }

    public void setAnnualPremium(BigDecimal annualPremium) {
        this.annualPremium = annualPremium;
    }

    public BigDecimal getTransAprp() {
        return transAprp;
    }

    public void setTransAprp(BigDecimal transAprp) {
        this.transAprp = transAprp;
    }

    public Payor getPayorCd() {
        return payorCd;
    }

    /**
     * Does not touch the payor String field.
     */
    public void setPayorCd(Payor payorCd) {
        this.payorCd = payorCd;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public BigDecimal getModalPremium() {
        return modalPremium;
    }

    public void setModalPremium(BigDecimal modalPremium) {
        this.modalPremium = modalPremium;
    }

}
