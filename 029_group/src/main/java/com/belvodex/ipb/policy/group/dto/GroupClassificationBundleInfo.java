/*
 * Carries rating figures for one classification group and subgroup within a tier: participant
 * count, volume, and underwritten, proposed and overridden term rates and annual premiums. The
 * constructor fixes the identity, underwritten and overridden values. Afterwards only the proposed
 * rate, proposed premium, update reason and rate status can change, through their setters. The
 * rate status is a free String, and the class constants give the expected values for it.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

@CanInvoke
public class GroupClassificationBundleInfo {

	/**
	 * These are the expected values for rateStatus, but nothing in this class checks rateStatus
	 * against them, so any String, including null, can be stored.
	 */
	public static final String DEFAULTED = "DEFAULTED";
	public static final String EXISTED = "EXISTED";
	public static final String CHANGED = "CHANGED";
	public static final String OVERRIDDEN = "OVERRIDDEN";
	public static final String RATED_AND_OVERRIDDEN = "RATED_AND_OVERRIDDEN";
	
	private String classificationGroupOid;
	private String classificationSubGroupOid;
	private String tierCd;
	private Integer participants;
	private BigDecimal volume;
	private BigDecimal underwrittenTermRate;
	private BigDecimal underwrittenAnnualPremium;
	private BigDecimal proposedTermRate;
	private BigDecimal proposedAnnualPremium;
	private String rateUpdateReason;
	private BigDecimal overriddenAnnualPremium;
	private String rateStatus;

	/**
	 * The arguments are positional and mostly BigDecimal, so their order matters:
	 * overriddenAnnualPremium comes after underwrittenAnnualPremium and before proposedTermRate,
	 * unlike the field order, and swapping two BigDecimal arguments still compiles.
	 */
	public GroupClassificationBundleInfo(String classificationGroupOid, String classificationSubGroupOid,
			String tierCd, Integer participants, BigDecimal volume, BigDecimal underwrittenTermRate,
			BigDecimal underwrittenAnnualPremium, BigDecimal overriddenAnnualPremium, BigDecimal proposedTermRate, BigDecimal proposedAnnualPremium,
			String rateUpdateReason, String rateStatus) {
		super();
		this.classificationGroupOid = classificationGroupOid;
		this.classificationSubGroupOid = classificationSubGroupOid;
		this.tierCd = tierCd;
		this.participants = participants;
		this.volume = volume;
		this.underwrittenTermRate = underwrittenTermRate;
		this.underwrittenAnnualPremium = underwrittenAnnualPremium;
		this.overriddenAnnualPremium = overriddenAnnualPremium;
		this.proposedTermRate = proposedTermRate;
		this.proposedAnnualPremium = proposedAnnualPremium;
		this.rateUpdateReason = rateUpdateReason;
		this.rateStatus = rateStatus;
	}

	public String getClassificationGroupOid() {
		return classificationGroupOid;
	}

	public String getClassificationSubGroupOid() {
		return classificationSubGroupOid;
	}

	public String getTierCd() {
		return tierCd;
	}

	public Integer getParticipants() {
		return participants;
	}

	public BigDecimal getVolume() {
		return volume;
	}

	public BigDecimal getUnderwrittenTermRate() {
		return underwrittenTermRate;
	}

	public BigDecimal getUnderwrittenAnnualPremium() {
		return underwrittenAnnualPremium;
	}

	public BigDecimal getOverriddenAnnualPremium() {
		return overriddenAnnualPremium;
	}

	public BigDecimal getProposedTermRate() {
		return proposedTermRate;
	}

	/**
	 * The proposed values, reason and status are the only fields with setters, so they are the
	 * only ones that can change after construction.
	 */
	public void setProposedTermRate(BigDecimal proposedTermRate) {
		this.proposedTermRate = proposedTermRate;
	}

	public BigDecimal getProposedAnnualPremium() {
		return proposedAnnualPremium;
	}

	public void setProposedAnnualPremium(BigDecimal proposedAnnualPremium) {
		this.proposedAnnualPremium = proposedAnnualPremium;
	}

	public String getRateUpdateReason() {
		return rateUpdateReason;
	}

	public void setRateUpdateReason(String rateUpdateReason) {
		this.rateUpdateReason = rateUpdateReason;
	}

	public void setRateStatus(String rateStatus) {
		this.rateStatus = rateStatus;
	}

	public String getRateStatus() {
		return rateStatus;
	}
}
