/*
 * Holds one line of a certificate premium summary as a mutable serializable bean: coverage
 * identity, insured count, benefit and rate details, contribution settings, premium amounts,
 * member and sponsor modal premium maps and three dates. Every value is filled by setters after
 * the no-argument constructor, which only creates the two maps. Defaults differ from field to
 * field, so readers must know which values can be null and which start at zero.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.BenefitType;
import com.belvodex.ipb.policy.group.domain.ContributionType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@CanExtend
@CanInvoke
public class CertificatePremiumSummaryEntryDto implements Serializable {
	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 745277242212L;

	private String instanceName;
	
	private String coverageCd;
	
	/**
	 * A primitive int, so an entry whose count is never set reports 0 rather than null.
	 */
	private int numberOfInsureds;
	
	private BenefitType benefitType;
	
	/**
	 * This field, the rate, the contribution percentage, aprp and the monthly and term amounts all
	 * start null, unlike the two annual premiums below.
	 */
	private BigDecimal benefitAmount;
	
	private String coverageTier;
	
	private String rateBasis;
	
	private BigDecimal rate;
	
	private ContributionType contributionType;
	
	private BigDecimal participantContributionPct;
	
	private BigDecimal aprp;
	
	private BigDecimal monthlyPremiumAmount;
	
	private BigDecimal termPremiumAmount;
	
	/**
	 * Starts at zero, so a caller summing entries can add to it without a null check even when no
	 * premium was set.
	 */
	private BigDecimal memberAnnualPremium = BigDecimal.ZERO;
	
	private BigDecimal sponsorAnnualPremium = BigDecimal.ZERO;
	
	/**
	 * Created empty in the constructor; the getter returns the live map, so values can be put into
	 * it directly, and the setter replaces it entirely.
	 */
	private Map<String, BigDecimal> memberModalPremiums;
	
	private Map<String, BigDecimal> sponsorModalPremiums;
	
	/**
	 * The three date fields are public, so they can be read or written directly as well as through
	 * their accessors; all three start null.
	 */
	public Date originalEffectiveDate;
	
	public Date effectiveDate;
	
	public Date cancellationDate;
	
	/**
	 * Initializes only the two maps; every other field keeps its default.
	 */
	public CertificatePremiumSummaryEntryDto()
	{
		memberModalPremiums = new HashMap<String, BigDecimal>();
		sponsorModalPremiums = new HashMap<String, BigDecimal>();
	}
	
	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getCoverageCd() {
		return coverageCd;
	}

	public void setCoverageCd(String coverageCd) {
		this.coverageCd = coverageCd;
	}

	public int getNumberOfInsureds() {
		return numberOfInsureds;
	}

	public void setNumberOfInsureds(int numberOfInsureds) {
		this.numberOfInsureds = numberOfInsureds;
	}

	public BenefitType getBenefitType() {
		return benefitType;
	}

	public void setBenefitType(BenefitType benefitType) {
		this.benefitType = benefitType;
	}

	public BigDecimal getBenefitAmount() {
		return benefitAmount;
	}

	public void setBenefitAmount(BigDecimal benefitAmount) {
		this.benefitAmount = benefitAmount;
	}

	public String getCoverageTier() {
		return coverageTier;
	}

	public void setCoverageTier(String coverageTier) {
		this.coverageTier = coverageTier;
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

	public ContributionType getContributionType() {
		return contributionType;
	}

	public void setContributionType(ContributionType contributionType) {
		this.contributionType = contributionType;
	}

	public BigDecimal getParticipantContributionPct() {
		return participantContributionPct;
	}

	public void setParticipantContributionPct(BigDecimal participantContributionPct) {
		this.participantContributionPct = participantContributionPct;
	}

	public BigDecimal getAprp() {
		return aprp;
	}

	public void setAprp(BigDecimal aprp) {
		this.aprp = aprp;
	}

	public BigDecimal getMonthlyPremiumAmount() {
		return monthlyPremiumAmount;
	}

	public void setMonthlyPremiumAmount(BigDecimal monthlyPremiumAmount) {
		this.monthlyPremiumAmount = monthlyPremiumAmount;
	}

	public BigDecimal getTermPremiumAmount() {
		return termPremiumAmount;
	}

	public void setTermPremiumAmount(BigDecimal termPremiumAmount) {
		this.termPremiumAmount = termPremiumAmount;
	}

	public BigDecimal getMemberAnnualPremium() {
		return memberAnnualPremium;
	}

	public void setMemberAnnualPremium(BigDecimal memberAnnualPremium) {
		this.memberAnnualPremium = memberAnnualPremium;
	}

	public BigDecimal getSponsorAnnualPremium() {
		return sponsorAnnualPremium;
	}

	public void setSponsorAnnualPremium(BigDecimal sponsorAnnualPremium) {
		this.sponsorAnnualPremium = sponsorAnnualPremium;
	}

	public Map<String, BigDecimal> getMemberModalPremiums() {
		return memberModalPremiums;
	}

	/**
	 * Accepts any map, including null, after which puts made through the getter would throw.
	 */
	public void setMemberModalPremiums(Map<String, BigDecimal> memberModalPremiums) {
		this.memberModalPremiums = memberModalPremiums;
	}

	public Map<String, BigDecimal> getSponsorModalPremiums() {
		return sponsorModalPremiums;
	}

	public void setSponsorModalPremiums(Map<String, BigDecimal> sponsorModalPremiums) {
		this.sponsorModalPremiums = sponsorModalPremiums;
	}

	public Date getOriginalEffectiveDate() {
		return originalEffectiveDate;
	}

	public void setOriginalEffectiveDate(Date originalEffectiveDate) {
		this.originalEffectiveDate = originalEffectiveDate;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getCancellationDate() {
		return cancellationDate;
	}

	public void setCancellationDate(Date cancellationDate) {
		this.cancellationDate = cancellationDate;
	}
	
}
