/*
 * Restriction option holding one BigDecimal maxAmount cap. Nothing here applies the cap, and a
 * null value means none was set.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

import java.math.BigDecimal;

@Internal
public class SalaryMultiplierBenefitRestrictionDto extends BenefitAmountOptionsDto {

    private BigDecimal maxAmount;

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }
}
