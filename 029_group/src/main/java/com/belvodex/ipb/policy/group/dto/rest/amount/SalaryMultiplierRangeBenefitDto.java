/*
 * Benefit option giving a range of salary multipliers through Integer min and max bounds.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class SalaryMultiplierRangeBenefitDto extends BenefitAmountOptionsDto {

    /**
     * The setters do not compare the two bounds, so a minimum above the maximum, or a null bound,
     * is stored as given.
     */
    private Integer minSalaryMultiplier;

    private Integer maxSalaryMultiplier;

    public Integer getMinSalaryMultiplier() {
        return minSalaryMultiplier;
    }

    public void setMinSalaryMultiplier(Integer minSalaryMultiplier) {
        this.minSalaryMultiplier = minSalaryMultiplier;
    }

    public Integer getMaxSalaryMultiplier() {
        return maxSalaryMultiplier;
    }

    public void setMaxSalaryMultiplier(Integer maxSalaryMultiplier) {
        this.maxSalaryMultiplier = maxSalaryMultiplier;
    }
}
