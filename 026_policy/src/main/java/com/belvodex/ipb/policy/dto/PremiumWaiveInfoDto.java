/*
 * Describes a waiver of one fee: its code, description and amounts, what it applies to, a reason
 * code, and a limit with its denomination. The waiver amount can be given as a flat value or as a
 * percentage. getWaiverAmount and getWaiverAmountDenomination both read whichever one of the two
 * is set. When both or neither are set, the amount is null and the denomination falls back to the
 * one set explicitly.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Denomination;
import com.belvodex.ipb.policy.domain.WaivingApplicabilityType;

import java.math.BigDecimal;

@CanExtend
@CanInvoke
public class PremiumWaiveInfoDto {

    private String oidReference;
    private String feeCode;
    private String description;
    /**
     * Kept as Double and converted to BigDecimal only when getWaiverAmount is called.
     */
    private Double amountFlat;
    private Double amountPercent;
    private BigDecimal feeAmount;
    private WaivingApplicabilityType waiveFor;
    private Denomination waiverAmountDenomination;
    private String reasonCd;
    private BigDecimal waiverLimit;
    private Denomination waiverLimitDenomination;
    private BigDecimal originalFeeAmount;

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setWaiveFor(WaivingApplicabilityType waiveFor) {
        this.waiveFor = waiveFor;
    }

    public WaivingApplicabilityType getWaiveFor() {
        return waiveFor;
    }

    public BigDecimal getWaiverAmount() {
        // The outer test admits only the cases where at most one of the two is set. For example,
        // amountFlat 25.0 with amountPercent null gives 25, while both set or both null gives
        // null. The BigDecimal is built from the double's exact binary value, so 0.1 becomes
        // 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
        if ((amountFlat == null) || (amountPercent == null)) {
            if (amountFlat != null) {
                return new BigDecimal(amountFlat.doubleValue());
            } else if (amountPercent != null) {
                return new BigDecimal(amountPercent.doubleValue());
            }
        }
        return null;
    }

    /**
     * The stored value is returned by the getter only when both or neither amount is set;
     * otherwise the getter derives the denomination from the amount.
     */
    public void setWaiverAmountDenomination(Denomination waiverAmountDenomination) {
        this.waiverAmountDenomination = waiverAmountDenomination;
    }

    public Denomination getWaiverAmountDenomination() {
        // Makes the same choice as getWaiverAmount, so the two getters agree: flat for a flat
        // amount, percentage for a percent amount, and otherwise the stored denomination, which
        // may be null.
        if ((amountFlat == null) || (amountPercent == null)) {
            if (amountFlat != null) {
                return Denomination.flat;
            } else if (amountPercent != null) {
                return Denomination.percentage;
            }
        }
        return waiverAmountDenomination;
    }

    public void setReasonCd(String reasonCd) {
        this.reasonCd = reasonCd;
    }

    public String getReasonCd() {
        return reasonCd;
    }

    public void setAmountFlat(Double amountFlat) {
        this.amountFlat = amountFlat;
    }

    public Double getAmountFlat() {
        return amountFlat;
    }

    public void setAmountPercent(Double amountPercent) {
        this.amountPercent = amountPercent;
    }

    public Double getAmountPercent() {
        return amountPercent;
    }

    public void setOidReference(String oidReference) {
        this.oidReference = oidReference;
    }

    public String getOidReference() {
        return oidReference;
    }

    public BigDecimal getWaiverLimit() {
        return waiverLimit;
    }

    /**
     * The parameter is named waiveLimit but sets waiverLimit; no check ties the limit to its
     * denomination.
     */
    public void setWaiverLimit(BigDecimal waiveLimit) {
        this.waiverLimit = waiveLimit;
    }

    public Denomination getWaiverLimitDenomination() {
        return waiverLimitDenomination;
    }

    public void setWaiverLimitDenomination(Denomination waiverLimitDenomination) {
        this.waiverLimitDenomination = waiverLimitDenomination;
    }

    public BigDecimal getOriginalFeeAmount() {
        return originalFeeAmount;
    }

    public void setOriginalFeeAmount(BigDecimal originalFeeAmount) {
        this.originalFeeAmount = originalFeeAmount;
    }

}
