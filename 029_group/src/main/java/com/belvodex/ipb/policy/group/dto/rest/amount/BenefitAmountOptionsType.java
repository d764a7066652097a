/*
 * Tags each benefit amount option kind with a class name string. Adding "Dto" to that string gives
 * the simple name of the matching DTO class shown here, for example SalaryMultiplierRange maps to
 * SalaryMultiplierRangeBenefitDto.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public enum BenefitAmountOptionsType {
    AmountValueSet("AmountValueSetBenefit"),
    FixedAmount("FixedAmountBenefit"),
    IncrementalAmount("IncrementalAmountBenefit"),
    IncrementalSalaryPercentage("IncrementalSalaryPercentageBenefit"),
    SalaryMultiplier("SalaryMultiplierBenefit"),
    SalaryMultiplierBenefitRestriction("SalaryMultiplierBenefitRestriction"),
    SalaryMultiplierRange("SalaryMultiplierRangeBenefit"),
    SalaryMultiplierValueSet("SalaryMultiplierValueSetBenefit"),
    SalaryPercentage("SalaryPercentageBenefit"),
    SalaryPercentageBenefitRestriction("SalaryPercentageBenefitRestriction"),
    SalaryPercentageRangeValues("SalaryPercentageRangeValues"),
    SalaryPercentageValueSet("SalaryPercentageValueSetBenefit"),
    TieredBenefitOptions("TieredBenefitOptions");

    /**
     * Most values are the constant name plus "Benefit". Four constants repeat their own name
     * instead: SalaryMultiplierBenefitRestriction, SalaryPercentageBenefitRestriction,
     * SalaryPercentageRangeValues and TieredBenefitOptions.
     */
    private String className;

    public String getClassName() {
        return className;
    }

    /**
     * This constructor is the only place className is assigned, so each constant's value stays
     * fixed.
     */
    BenefitAmountOptionsType(String className) {
        this.className = className;
    }
}
