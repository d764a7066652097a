/*
 * Benefit option listing allowed salary percentages; whether 2.5 and 2.50 count as one entry
 * depends on the Set passed in, since BigDecimal equals checks scale.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;
import java.util.Set;

@Internal
public class SalaryPercentageValueSetBenefitDto extends BenefitAmountOptionsDto {

    private Set<BigDecimal> salaryPercentages;

    public Set<BigDecimal> getSalaryPercentages() {
        return salaryPercentages;
    }

    public void setSalaryPercentages(Set<BigDecimal> salaryPercentages) {
        this.salaryPercentages = salaryPercentages;
    }
}
