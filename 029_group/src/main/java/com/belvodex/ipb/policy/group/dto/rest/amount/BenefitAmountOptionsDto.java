/*
 * Base of the benefit amount option DTOs shown here; it holds only the type tag, and the
 * subclasses never set it themselves.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class BenefitAmountOptionsDto {

    private BenefitAmountOptionsType type;

    public BenefitAmountOptionsType getType() {
        return type;
    }

    public void setType(BenefitAmountOptionsType type) {
        this.type = type;
    }
}
