/*
 * Read-only holder of a premium split: gross and net amounts plus fee, tax and commission amounts
 * keyed by code. Getters return the constructor values as stored.
 */
package com.belvodex.ipb.policy.integration;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;
import java.util.Map;

@Internal
public class PremiumBreakdown {
    private final BigDecimal grossChangeAmt;
    private final BigDecimal netChangeAmt;
    private final Map<String, BigDecimal> fees;
    private final Map<String, BigDecimal> taxes;
    private final Map<String, BigDecimal> commissions;

    /**
     * No argument is checked or copied, so the maps are shared with the caller and later changes
     * to them show through the getters. Any argument may be null, and getters then return null.
     */
    public PremiumBreakdown(BigDecimal gross, BigDecimal net,
            Map<String, BigDecimal> fees,
            Map<String, BigDecimal> taxes,
            Map<String, BigDecimal> commissions) {
        this.grossChangeAmt = gross;
        this.netChangeAmt = net;
        this.fees = fees;
        this.taxes = taxes;
        this.commissions = commissions;
    }

    public BigDecimal getGrossPremium() {
        return grossChangeAmt;
    }

    public BigDecimal getNetPremium() {
        return netChangeAmt;
    }

    public Map<String, BigDecimal> getFees() {
        return fees;
    }

    public Map<String, BigDecimal> getTaxes() {
        return taxes;
    }

    public Map<String, BigDecimal> getCommissions() {
        return commissions;
    }
}
