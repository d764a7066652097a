/*
 * Holds one persisted rate entry: a non-negative rate with eight decimal places, a type label, a
 * reason code with an optional free-text reason, and a two-decimal annual premium. RatingInfo owns
 * an ordered list of these entries and looks them up by rate type, so the type serves as each
 * entry's key within that list.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.aspects.Observable;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.validation.constraints.DecimalMin;

// Observable members and property change firing on setters are woven in by PropertySupportAspect.
@Entity
@DiscriminatorColumn
@CanInvoke
@CanExtend
public class RateDetail extends BaseEntity implements Observable {

    public static final String ORIGINAL = "ORIGINAL";
    public static final String OVERRIDEN = "OVERRIDEN";
    public static final String PROPOSED = "PROPOSED";
    public static final String REQUESTED = "REQUESTED";
    public static final String SOLD = "SOLD";
    public static final String FINAL = "FINAL";

    private static final long serialVersionUID = 6353339974813421864L;

    /**
     * DecimalMin lets null through, so only a negative value fails validation; precision 19 with
     * scale 8 leaves eleven digits before the decimal point.
     */
    @DecimalMin("0.0")
    @Column(precision = 19, scale = 8)
    private BigDecimal rate;

    @Column(length = 20)
    private String rateType;

    @Column(length = 20)
    private String rateReasonCd;

    /**
     * Scale 2 rather than 8, so premiums are kept to two decimal places, with up to seventeen
     * digits before the point.
     */
    @DecimalMin("0.0")
    @Column(precision = 19, scale = 2)
    private BigDecimal annualPremium;

    @Column(length = 255)
    private String otherRateReason;

    public RateDetail() {
        super();
    }

    /**
     * Sets only the type and leaves rate, reasons and premium null until their setters run; a null
     * type makes RatingInfo.getRateDetailsMap throw once this entry sits in a rating's list.
     */
    public RateDetail(final String rateType) {
        super();
        this.rateType = rateType;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(final BigDecimal rate) {
        this.rate = rate;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(final String rateType) {
        this.rateType = rateType;
    }

    public String getRateReasonCd() {
        return rateReasonCd;
    }

    public void setRateReasonCd(final String rateReasonCd) {
        this.rateReasonCd = rateReasonCd;
    }

    public BigDecimal getAnnualPremium() {
        return annualPremium;
    }

    public void setAnnualPremium(final BigDecimal annualPremium) {
        this.annualPremium = annualPremium;
    }

    public String getOtherRateReason() {
        return otherRateReason;
    }

    public void setOtherRateReason(final String otherRateReason) {
        this.otherRateReason = otherRateReason;
    }

}
