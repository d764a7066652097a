/*
 * Holds the tracked composite rate of a coverage definition and whether that rate is money based.
 */
package com.belvodex.ipb.policy.group.dto.history;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

@CanExtend
@CanInvoke
public class GroupCoverageDefinitionHistoryTrackableInfo {

    /**
     * Null until set.
     */
    private BigDecimal compositeRate;
    /**
     * Defaults to false.
     */
    private boolean rateMoneyBased;

    public BigDecimal getCompositeRate() {
        return compositeRate;
    }

    public void setCompositeRate(BigDecimal compositeRate) {
        this.compositeRate = compositeRate;
    }

    public boolean isRateMoneyBased() {
        return rateMoneyBased;
    }

    public void setRateMoneyBased(boolean rateMoneyBased) {
        this.rateMoneyBased = rateMoneyBased;
    }
}
