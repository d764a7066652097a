/*
 * Abstract mapped superclass carrying a component's persisted rating data: estimated participant
 * count and volume, current and original rate, term premium, overridden premium with its reason
 * code, embedded component metadata, and an owned ordered list of RateDetail entries. Because of
 * MappedSuperclass it has no table of its own; its columns land in each concrete subclass's table.
 * The rate details are loaded with the owner, saved and deleted with it, and can be read back as a
 * map keyed by rate type. rateBasisCd travels with the object in memory only and is never stored.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.NotNavigable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ComponentInstanceMetadata;
import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToMany;
import javax.persistence.Transient;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Min;

import org.hibernate.annotations.IndexColumn;

@MappedSuperclass
@CanInvoke
@CanExtend
public abstract class RatingInfo extends UniqueBaseEntity implements ComponentInfo {

	public static final String FK_NAME = "ratingInfo_id";
	private static final long serialVersionUID = 5395841008862213064L;

    @Deprecated
	@DecimalMin("0.0")
	@Column(precision = 19, scale = 2)
	private BigDecimal rateMoney;

    @Deprecated
	@DecimalMin("0.0")
	@Column(precision = 19, scale = 2)
	private BigDecimal originalRateMoney;

	/**
	 * Null passes the Min check; only a negative count fails validation.
	 */
	@Min(0)
	private Integer estimatedParticipantCount;

	@DecimalMin("0.0")
	@Column(precision = 19, scale = 2)
	private BigDecimal estimatedVolume;

	@DecimalMin("0.0")
	@Column(precision = 19, scale = 2)
	private BigDecimal overriddenAnnualPremium;

	@Column(length = 20)
	private String rateOverrideReasonCd;

	/**
	 * The embedded metadata's fields become columns of the subclass entity's table, and the
	 * accessor pair for it fulfils the ComponentInfo contract.
	 */
	@Embedded
	private ComponentInstanceMetadata instanceMetadata;

	/**
	 * Same precision and scale as RateDetail.rate, so a value with up to eight decimals fits
	 * either column unchanged.
	 */
	@DecimalMin("0.0")
	@Column(precision = 19, scale = 8)
	private BigDecimal rate;

	@DecimalMin("0.0")
	@Column(precision = 19, scale = 8)
	private BigDecimal originalRate;

	@DecimalMin("0.0")
	@Column(precision = 19, scale = 2)
	private BigDecimal termPremium;

    /**
     * Cascade ALL with orphanRemoval ties each RateDetail's lifetime to this owner: saving the
     * owner saves it, and dropping it from the list deletes its row. The seqIdx column stores each
     * element's list position so the order survives a reload, and EAGER fetching loads the list
     * together with the owner.
     */
    @NotNavigable
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn
    @IndexColumn(name = "seqIdx")
    private List<RateDetail> rateDetails = new ArrayList<RateDetail>();

    /**
     * Not persisted, so it is null after every load until set again.
     */
    @Transient
    private String rateBasisCd;

    public RatingInfo() {
		super();
	}

    @Deprecated
	public BigDecimal getRateMoney() {
		return rateMoney;
	}

    @Deprecated
	public void setRateMoney(final BigDecimal rateMoney) {
		this.rateMoney = rateMoney;
	}

    @Deprecated
    public BigDecimal getOriginalRateMoney() {
        return originalRateMoney;
    }

    @Deprecated
    public void setOriginalRateMoney(final BigDecimal originalRateMoney) {
        this.originalRateMoney = originalRateMoney;
    }

	public Integer getEstimatedParticipantCount() {
		return estimatedParticipantCount;
	}

	public void setEstimatedParticipantCount(final Integer estimatedParticipantCount) {
		this.estimatedParticipantCount = estimatedParticipantCount;
	}

	public BigDecimal getEstimatedVolume() {
		return estimatedVolume;
	}

	public void setEstimatedVolume(final BigDecimal estimatedVolume) {
		this.estimatedVolume = estimatedVolume;
	}

	public BigDecimal getOverriddenAnnualPremium() {
		return overriddenAnnualPremium;
	}

	public void setOverriddenAnnualPremium(final BigDecimal overriddenAnnualPremium) {
		this.overriddenAnnualPremium = overriddenAnnualPremium;
	}

	public String getRateOverrideReasonCd() {
		return rateOverrideReasonCd;
	}

	public void setRateOverrideReasonCd(final String rateOverrideReasonCd) {
		this.rateOverrideReasonCd = rateOverrideReasonCd;
	}

	@Override
	public ComponentInstanceMetadata getInstanceMetadata() {
		return instanceMetadata;
	}

	@Override
	public void setInstanceMetadata(final ComponentInstanceMetadata instanceMetadata) {
		this.instanceMetadata = instanceMetadata;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(final BigDecimal rate) {
		this.rate = rate;
	}

	public BigDecimal getOriginalRate() {
		return originalRate;
	}

	public void setOriginalRate(final BigDecimal originalRate) {
		this.originalRate = originalRate;
	}

	public BigDecimal getTermPremium() {
		return termPremium;
	}

	public void setTermPremium(final BigDecimal termPremium) {
		this.termPremium = termPremium;
	}

    public List<RateDetail> getRateDetails() {
        return rateDetails;
    }

    /**
     * Replaces the list reference itself; Hibernate tracks the managed collection for orphan
     * removal, so on a loaded entity, changing the list from getRateDetails in place is the usual
     * route, since swapping in a new list instance can make the flush fail.
     */
    public void setRateDetails(final List<RateDetail> rateDetails) {
        this.rateDetails = rateDetails;
    }

	/**
	 * Maps.uniqueIndex walks the list in order and keys each entry by getRateType, returning an
	 * immutable snapshot that does not follow later list changes. Example: entries typed ORIGINAL
	 * and PROPOSED give a two-entry map; two PROPOSED entries throw IllegalArgumentException, and
	 * a null type throws NullPointerException.
	 */
	public Map<String, RateDetail> getRateDetailsMap() {
		return Maps.uniqueIndex(getRateDetails(), new Function<RateDetail, String>() {

            @Override
            public String apply(RateDetail rateDetail) {
                return rateDetail.getRateType();
            }
        });
	}

    public String getRateBasisCd() {
        return rateBasisCd;
    }

    public void setRateBasisCd(final String rateBasisCd) {
        this.rateBasisCd = rateBasisCd;
    }

}
