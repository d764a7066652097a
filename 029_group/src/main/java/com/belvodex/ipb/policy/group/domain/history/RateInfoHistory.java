/*
 * Mapped superclass holding the rate figures shared by rate history entities: rate, annual
 * premium, estimated volume, participant count and a reason code. It has no table of its own, so
 * each concrete entity subclass carries these columns in its own table. All fields are nullable
 * and have plain getters and setters.
 */
package com.belvodex.ipb.policy.group.domain.history;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
// has a subclass TierRatingInfoHistory
@CanExtend
@CanInvoke
public abstract class RateInfoHistory extends BaseEntity {

	/**
	 * Rate keeps eight decimal places, e.g. 0.12345678, while premium and volume keep two, e.g.
	 * 1234.56.
	 */
	@Column(precision = 19, scale = 8)
	private BigDecimal rate;

	@Column(precision = 19, scale = 2)
	private BigDecimal annualPremium;

	@Column(precision = 19, scale = 2)
	private BigDecimal estimatedVolume;

	/**
	 * An Integer wrapper rather than int, so an unknown count can stay null instead of zero.
	 */
	private Integer estimatedParticipantCount;

	@Column(length = 20)
	private String rateReasonCd;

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

	public BigDecimal getEstimatedVolume() {
		return estimatedVolume;
	}

	public void setEstimatedVolume(BigDecimal estimatedVolume) {
		this.estimatedVolume = estimatedVolume;
	}

	public Integer getEstimatedParticipantCount() {
		return estimatedParticipantCount;
	}

	public void setEstimatedParticipantCount(Integer estimatedParticipantCount) {
		this.estimatedParticipantCount = estimatedParticipantCount;
	}

	public String getRateReasonCd() {
		return rateReasonCd;
	}

	public void setRateReasonCd(String rateReasonCd) {
		this.rateReasonCd = rateReasonCd;
	}

}
