package com.belvodex.ipb.policy.group.domain.benefit.options;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

import javax.persistence.Entity;

/**
 * Benefit amounts given as multiples of the salary, up to a maximum amount.
 */
@Entity
@CanInvoke
@CanExtend
public abstract class SalaryMultiplierBenefitRestriction extends BenefitAmountOptions {

    private static final long serialVersionUID = 1L;

    private BigDecimal maxAmount;

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }
}
