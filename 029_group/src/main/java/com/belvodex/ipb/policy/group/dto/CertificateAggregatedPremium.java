/*
 * Holds a fixed premium summary for one coverage, plan, classification subgroup and tier. The
 * constructor sets the total, member and sponsor annual amounts, the term and benefit amounts and
 * the participant count once. Contribution percentage and type start null and are filled in by
 * setters afterwards. Two maps, created empty in the constructor, hold member and sponsor modal
 * premium breakdowns keyed by string, and callers add to them through the getters because the
 * getters return the live maps.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.ContributionType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

@CanInvoke
public class CertificateAggregatedPremium implements Serializable {
	
	private static final long serialVersionUID = -990992799303311021L;

	private final String coverageCd;
	
	private final String planCd;
	
	private final String classificationSubgroupOid;
	
	private final String coverageTier;
	
	private final BigDecimal annualAmount;
	
	private final BigDecimal memberAnnualAmount;
	
	private final BigDecimal sponsorAnnualAmount;
	
	private final BigDecimal termAmount;

	private final BigDecimal benefitAmount;
	
	private final Long numberOfParticipants;
	
	private BigDecimal participantContributionPct;
	
	private ContributionType contributionType;
	
	private Map<String, CertificateAggregatedModalPremium> memberModalPremium;
	
	private Map<String, CertificateAggregatedModalPremium> sponsorModalPremium;
	
	/**
	 * The subgroup id comes before the tier here, the reverse of the modal premium constructor's
	 * order; both are strings, so a swapped call still compiles.
	 */
	public CertificateAggregatedPremium(String coverageCd, String planCd,
			String classificationsubGroupOid, String coverageTier,
			BigDecimal annualAmount, BigDecimal memberAnnualAmount, BigDecimal sponsorAnnualAmount, 
			BigDecimal termAmount, BigDecimal benefitAmount, Long numberOfParticipants) {
		this.coverageCd = coverageCd;
		this.planCd = planCd;
		this.classificationSubgroupOid = classificationsubGroupOid;
		this.coverageTier = coverageTier;
		this.annualAmount = annualAmount;
		this.memberAnnualAmount = memberAnnualAmount;
		this.sponsorAnnualAmount = sponsorAnnualAmount;
		this.termAmount = termAmount;
		this.benefitAmount = benefitAmount;
		this.numberOfParticipants = numberOfParticipants;
		// Because both maps start empty, the getters never return null unless a setter is later
		// given null.
		memberModalPremium = new HashMap<>();
		sponsorModalPremium = new HashMap<>();
	}

	public String getCoverageCd() {
		return coverageCd;
	}

	public String getPlanCd() {
		return planCd;
	}

	public String getClassificationSubgroupOid() {
		return classificationSubgroupOid;
	}

	public String getCoverageTier() {
		return coverageTier;
	}

	public BigDecimal getAnnualAmount() {
		return annualAmount;
	}
	public BigDecimal getMemberAnnualAmount() {
		return memberAnnualAmount;
	}

	public BigDecimal getSponsorAnnualAmount() {
		return sponsorAnnualAmount;
	}

	public BigDecimal getTermAmount() {
		return termAmount;
	}

	public BigDecimal getBenefitAmount() {
		return benefitAmount;
	}

	public Long getNumberOfParticipants() {
		return numberOfParticipants;
	}

	public BigDecimal getParticipantContributionPct() {
		return participantContributionPct;
	}

	public void setParticipantContributionPct(BigDecimal participantContributionPct) {
		this.participantContributionPct = participantContributionPct;
	}

	public ContributionType getContributionType() {
		return contributionType;
	}

	public void setContributionType(ContributionType contributionType) {
		this.contributionType = contributionType;
	}

	public Map<String, CertificateAggregatedModalPremium> getMemberModalPremium() {
		return memberModalPremium;
	}

	/**
	 * Replaces the map reference outright, so entries held in the previous map are not carried
	 * over.
	 */
	public void setMemberModalPremium(Map<String, CertificateAggregatedModalPremium> memberModalPremium) {
		this.memberModalPremium = memberModalPremium;
	}

	public Map<String, CertificateAggregatedModalPremium> getSponsorModalPremium() {
		return sponsorModalPremium;
	}

	public void setSponsorModalPremium(Map<String, CertificateAggregatedModalPremium> sponsorModalPremium) {
		this.sponsorModalPremium = sponsorModalPremium;
	}

	@Override
	public String toString() {
		// Prints every field by reflection, including both maps, so the output grows with the
		// number of modal entries.
		return ToStringBuilder.reflectionToString(this);
	}

}
