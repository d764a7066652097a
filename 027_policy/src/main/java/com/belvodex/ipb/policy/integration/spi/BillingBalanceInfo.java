/*
 * Serializable pair of BigDecimal amounts, total due and total paid, that BillingInfoProvider
 * returns for a policy term; no balance is derived from them here.
 */
package com.belvodex.ipb.policy.integration.spi;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

import java.io.Serializable;
import java.math.BigDecimal;

@CanInvoke
@SPI
public class BillingBalanceInfo implements Serializable {
    private static final long serialVersionUID = 4949419020856448922L;
    private BigDecimal totalDueAmt;
    private BigDecimal totalPaidAmt;

    /**
     * Leaves both amounts null until the setters fill them.
     */
    public BillingBalanceInfo() {
    }

    /**
     * Takes the amounts as given, null included.
     */
    public BillingBalanceInfo(BigDecimal totalDueAmt, BigDecimal totalPaidAmt) {
        this.totalDueAmt = totalDueAmt;
        this.totalPaidAmt = totalPaidAmt;
    }

    public BigDecimal getTotalDueAmt() {
        return totalDueAmt;
    }

    public void setTotalDueAmt(BigDecimal totalDueAmt) {
        this.totalDueAmt = totalDueAmt;
    }

    public BigDecimal getTotalPaidAmt() {
        return totalPaidAmt;
    }

    public void setTotalPaidAmt(BigDecimal totalPaidAmt) {
        this.totalPaidAmt = totalPaidAmt;
    }
}
