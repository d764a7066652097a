/*
 * Entity extending SalaryMultiplierRangeSelection with a non-negative benefit maximum amount,
 * stored beside the inherited salary amount and multiplier.
 */
package com.belvodex.ipb.policy.group.domain.benefit.selection;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.DecimalMin;

@Entity
@CanInvoke
@CanExtend
public class SalaryMultiplierMultSelection extends SalaryMultiplierRangeSelection {

    private static final long serialVersionUID = 3583459871287452L;

    /**
     * Null passes validation; precision 19 and scale 2 allow 17 integer digits, so 1500.5 is
     * stored as 1500.50.
     */
    @DecimalMin("0.00")
    @Column(precision = 19, scale = 2)
    private BigDecimal benefitMaxAmount;

    public BigDecimal getBenefitMaxAmount() {
        return benefitMaxAmount;
    }

    public void setBenefitMaxAmount(BigDecimal benefitMaxAmount) {
        this.benefitMaxAmount = benefitMaxAmount;
    }

}
