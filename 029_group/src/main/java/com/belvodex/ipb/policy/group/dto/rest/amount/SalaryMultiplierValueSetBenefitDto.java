/*
 * Benefit option listing the allowed whole-number salary multipliers as a Set; since Integer
 * equality is by value, passing 1, 2, 2 leaves just 1 and 2.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Set;

@Internal
public class SalaryMultiplierValueSetBenefitDto extends BenefitAmountOptionsDto {

    private Set<Integer> salaryMultipliers;

    public Set<Integer> getSalaryMultipliers() {
        return salaryMultipliers;
    }

    public void setSalaryMultipliers(Set<Integer> salaryMultipliers) {
        this.salaryMultipliers = salaryMultipliers;
    }
}
