/*
 * Accumulates premium figures for one combination of coverage, plan, tier, classification subgroup
 * and payment mode. The five identifying strings are fixed at construction. The modal, benefit and
 * annual amounts and the participant count grow through the add methods, all of which route
 * through null-tolerant helpers. The copy constructor lets a caller start a new running total from
 * an existing one without either later changing the other's fields.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

@CanInvoke
public class CertificateAggregatedModalPremium {

	private final String coverageCd;
	
	private final String planCd;
	
	private final String coverageTier;
	
	private final String classificationSubgroupOid;
	
	private final String paymentMode;
	
	private BigDecimal modalAmount;

	private Long numberOfParticipants;

	private BigDecimal benefitAmount;

	private BigDecimal annualAmount;
	
	public CertificateAggregatedModalPremium(String coverageCd, String planCd,
			String coverageTier, String classificationSubgroupOid, String paymentMode,
			BigDecimal modalAmount, Long numberOfParticipants, BigDecimal benefitAmount,
			BigDecimal annualAmount) {
		this.coverageCd = coverageCd;
		this.planCd = planCd;
		this.coverageTier = coverageTier;
		this.classificationSubgroupOid = classificationSubgroupOid;
		this.paymentMode = paymentMode;
		this.modalAmount = modalAmount;
		this.numberOfParticipants = numberOfParticipants;
		this.benefitAmount = benefitAmount;
		this.annualAmount = annualAmount;
	}
	
	
	/**
	 * Copies field references, which is enough because BigDecimal and Long are immutable and the
	 * add methods reassign fields rather than change the values; adding to the copy leaves the
	 * source unchanged.
	 */
	public CertificateAggregatedModalPremium(CertificateAggregatedModalPremium ap) {
		coverageCd = ap.coverageCd;
		planCd = ap.planCd;
		coverageTier = ap.coverageTier;
		classificationSubgroupOid = ap.classificationSubgroupOid;
		paymentMode = ap.paymentMode;
		modalAmount = ap.modalAmount;
		numberOfParticipants = ap.numberOfParticipants;
		benefitAmount = ap.benefitAmount;
		annualAmount = ap.annualAmount;
	}
	
	public void addAnnualAmount(BigDecimal additionalAnnualAmount) {	
		annualAmount = add(annualAmount, additionalAnnualAmount);
	}
	
	public void addBenefitAmount(BigDecimal additionalBenefitAmount) {	
		benefitAmount = add(benefitAmount, additionalBenefitAmount);
	}
	
	public void addNumberOfParticipants(Long additionalNumberOfParticipants) {	
		numberOfParticipants = add(numberOfParticipants, additionalNumberOfParticipants);
	}
	
	public BigDecimal getAnnualAmount() {
		return annualAmount;
	}

	public BigDecimal getBenefitAmount() {
		return benefitAmount;
	}

	public Long getNumberOfParticipants() {
		return numberOfParticipants;
	}

	public String getCoverageCd() {
		return coverageCd;
	}

	public String getPlanCd() {
		return planCd;
	}

	public String getCoverageTier() {
		return coverageTier;
	}

	public String getClassificationSubgroupOid() {
		return classificationSubgroupOid;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public BigDecimal getModalAmount() {
		return modalAmount;
	}
	
	public void addModalAmount(BigDecimal additionalModalAmount) {	
		modalAmount = add(modalAmount, additionalModalAmount);
	}
	
	/**
	 * A null base takes the addition as it is, and a null addition leaves the base unchanged, so
	 * totals start from the first non-null value: null + 5 gives 5, 10 + null gives 10, 10 + 5
	 * gives 15, and null + null stays null.
	 */
	private BigDecimal add(BigDecimal baseAmount, BigDecimal additionalAmount) {
		if (baseAmount != null && additionalAmount != null) {
			baseAmount = baseAmount.add(additionalAmount);
		} else if (baseAmount == null) {
			baseAmount = additionalAmount;
		}
		return baseAmount;
	}
	
	/**
	 * Follows the same null rules as the BigDecimal overload; the sum uses plain long arithmetic,
	 * so a total past Long.MAX_VALUE wraps to a negative value without an error.
	 */
	private Long add(Long baseAmount, Long additionalAmount) {
		if (baseAmount != null && additionalAmount != null) {
			baseAmount = baseAmount.longValue() + additionalAmount.longValue();
		} else if (baseAmount == null) {
			baseAmount = additionalAmount;
		}
		return baseAmount;
	}
	
}
