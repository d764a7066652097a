/*
 * Abstract persistent base that adds a minimum and a maximum BigDecimal amount to
 * BenefitAmountOptions for salary-percentage benefits, through plain accessors.
 */
package com.belvodex.ipb.policy.group.domain.benefit.options;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

import javax.persistence.Entity;

// Setters fire property change events through the woven PropertySupportAspect.
@Entity
@CanInvoke
@CanExtend
public abstract class SalaryPercentageBenefitRestriction extends BenefitAmountOptions {

    /**
     * Both bounds stay null until set, and the setters accept any pair without comparing them.
     */
    private BigDecimal minAmount;
    private BigDecimal maxAmount;

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

}
