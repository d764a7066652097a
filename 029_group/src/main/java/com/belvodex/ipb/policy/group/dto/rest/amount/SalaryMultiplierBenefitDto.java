/*
 * Benefit option holding one Integer salary multiplier; its type tag comes only from the inherited
 * setter and is not set to SalaryMultiplier automatically.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class SalaryMultiplierBenefitDto extends BenefitAmountOptionsDto {

    private Integer salaryMultiplier;

    public Integer getSalaryMultiplier() {
        return salaryMultiplier;
    }

    public void setSalaryMultiplier(Integer salaryMultiplier) {
        this.salaryMultiplier = salaryMultiplier;
    }
}
