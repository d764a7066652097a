/*
 * Benefit option carrying a set of fixed amounts. Whether 100 and 100.00 count as one entry
 * depends on the Set the caller supplies, since BigDecimal equals compares scale.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;
import java.util.Set;

@Internal
public class AmountValueSetBenefitDto extends BenefitAmountOptionsDto {

    private Set<BigDecimal> fixedBenefitValues;

    public Set<BigDecimal> getFixedBenefitValues() {
        return fixedBenefitValues;
    }

    public void setFixedBenefitValues(Set<BigDecimal> fixedBenefitValues) {
        this.fixedBenefitValues = fixedBenefitValues;
    }
}
