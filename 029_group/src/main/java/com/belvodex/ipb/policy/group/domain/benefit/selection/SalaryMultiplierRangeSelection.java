/*
 * Entity extending SalaryMultiplierSelection with a non-negative salary amount, which
 * SalaryMultiplierMultSelection inherits in turn.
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
public class SalaryMultiplierRangeSelection extends SalaryMultiplierSelection {

    private static final long serialVersionUID = -9871235834587456L;

    /**
     * Validation rejects values below 0.00 but accepts null; the decimal column keeps two
     * fractional digits, so 42000 is held as 42000.00.
     */
    @DecimalMin("0.00")
    @Column(precision = 19, scale = 2)
    private BigDecimal salaryAmount;

    public BigDecimal getSalaryAmount() {
        return salaryAmount;
    }

    public void setSalaryAmount(BigDecimal salaryAmount) {
        this.salaryAmount = salaryAmount;
    }

}
