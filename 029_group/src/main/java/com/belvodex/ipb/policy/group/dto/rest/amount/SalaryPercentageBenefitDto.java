/*
 * Benefit option holding one BigDecimal salary percentage; nothing here fixes whether 5 means five
 * percent or 0.05, so callers must agree on the scale.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;

@Internal
public class SalaryPercentageBenefitDto extends BenefitAmountOptionsDto {

    private BigDecimal salaryPercentage;

    public BigDecimal getSalaryPercentage() {
        return salaryPercentage;
    }

    public void setSalaryPercentage(BigDecimal salaryPercentage) {
        this.salaryPercentage = salaryPercentage;
    }
}
