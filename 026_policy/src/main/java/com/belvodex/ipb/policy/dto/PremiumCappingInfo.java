/*
 * Carries the inputs and results of one premium capping step for a single identified item:
 * previous and current term premiums, their percentage change, the original and applied factors,
 * the capped premium, ceiling and floor bounds, and a reason code and text. Every field is stored
 * and returned as given, with no checks among them. Only the two prorated getters compute
 * anything, scaling a term premium by termFactor. termFactor starts at one, so they match the raw
 * premiums until a factor is set.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

@CanInvoke
@CanExtend
public class PremiumCappingInfo {

    private Object identifier;
    private BigDecimal previousTermPremium;
    private BigDecimal currentTermPremium;
    private BigDecimal premiumChangePct;
    private BigDecimal originalFactor;
    private BigDecimal factor;
    private BigDecimal cappedPremium;
    private BigDecimal ceiling;
    private BigDecimal floor;

    private String reasonCd;
    private String reasonText;
    //multiplier applied to term premiums by the prorated getters
    private BigDecimal termFactor = BigDecimal.ONE;

    public void setIdentifier(Object identifier) {
        this.identifier = identifier;
    }

    public void setPreviousTermPremium(BigDecimal previousTermPremium) {
        this.previousTermPremium = previousTermPremium;
    }

    public void setCurrentTermPremium(BigDecimal currentTermPremium) {
        this.currentTermPremium = currentTermPremium;
    }

    public void setPremiumChangePct(BigDecimal premiumChangePct) {
        this.premiumChangePct = premiumChangePct;
    }

    public void setOriginalFactor(BigDecimal originalFactor) {
        this.originalFactor = originalFactor;
    }

    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public void setCappedPremium(BigDecimal cappedPremium) {
        this.cappedPremium = cappedPremium;
    }

    public void setCeiling(BigDecimal ceiling) {
        this.ceiling = ceiling;
    }

    public void setFloor(BigDecimal floor) {
        this.floor = floor;
    }

    public void setReasonCd(String reasonCd) {
        this.reasonCd = reasonCd;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public Object getIdentifier() {
        return identifier;
    }

    public BigDecimal getPreviousTermPremium() {
        return previousTermPremium;
    }

    public BigDecimal getCurrentTermPremium() {
        return currentTermPremium;
    }

    public BigDecimal getPremiumChangePct() {
        return premiumChangePct;
    }

    public BigDecimal getOriginalFactor() {
        return originalFactor;
    }

    public BigDecimal getFactor() {
        return factor;
    }

    public BigDecimal getCappedPremium() {
        return cappedPremium;
    }

    public BigDecimal getCeiling() {
        return ceiling;
    }

    public BigDecimal getFloor() {
        return floor;
    }

    public String getReasonCd() {
        return reasonCd;
    }

    public String getReasonText() {
        return reasonText;
    }

    public BigDecimal getTermFactor() {
        return termFactor;
    }

    /**
     * termFactor must stay non-null while either term premium is set, because the prorated getters
     * multiply by it and BigDecimal.multiply throws NullPointerException on a null argument.
     */
    public void setTermFactor(BigDecimal termFactor) {
        this.termFactor = termFactor;
    }

    /**
     * Returns null instead of failing when no previous premium is set. Otherwise it multiplies
     * without rounding, and the result's scale is the sum of both scales: 1200.00 times a
     * termFactor of 0.5 gives 600.000.
     */
    public BigDecimal getProratedPreviousTermPremium() {
        return previousTermPremium != null ? previousTermPremium.multiply(termFactor) : null;
    }

    /**
     * Same rule for the current premium: a null current premium yields null whatever termFactor
     * holds, and 800.00 times 1 gives 800.00.
     */
    public BigDecimal getProratedCurrentTermPremium() {
        return currentTermPremium != null ? currentTermPremium.multiply(termFactor) : null;
    }

}
