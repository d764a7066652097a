/*
 * Records the tracked rating values of one rate type: its code and value, rate, annual premium,
 * estimated volume and participant count, and a reason. All fields start null until set through
 * the setters.
 */
package com.belvodex.ipb.policy.group.dto.history;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

@CanExtend
@CanInvoke
public class RatingInfoHistoryTrackableInfo {

    /**
     * Code and value are kept as two separate strings and are not checked against each other.
     */
    private String rateTypeCd;
    private String rateTypeValue;
    private BigDecimal rate;
    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal; compareTo treats them
     * as the same.
     */
    private BigDecimal annualPremium;
    private BigDecimal estimatedVolume;
    /**
     * Boxed, so null means not provided rather than zero.
     */
    private Integer estimatedParticipantCount;
    private String rateReason;

    public String getRateTypeCd() {
        return rateTypeCd;
    }

    public void setRateTypeCd(String rateTypeCd) {
        this.rateTypeCd = rateTypeCd;
    }

    public void setRateTypeValue(String rateTypeValue) {
        this.rateTypeValue = rateTypeValue;
    }

    public String getRateTypeValue(){
        return rateTypeValue;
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

    public String getRateReason() {
        return rateReason;
    }

    public void setRateReason(String rateReason) {
        this.rateReason = rateReason;
    }
}
