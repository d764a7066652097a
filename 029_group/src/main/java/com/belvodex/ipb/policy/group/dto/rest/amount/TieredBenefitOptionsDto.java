/*
 * Groups separate benefit amount options for member, spouse and child. Each slot is typed as the
 * base BenefitAmountOptionsDto, so any subclass, including another TieredBenefitOptionsDto, can
 * fill it. Readers must check the runtime class or type tag to get subclass fields.
 */
package com.belvodex.ipb.policy.group.dto.rest.amount;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class TieredBenefitOptionsDto extends BenefitAmountOptionsDto {

    /**
     * A null slot means no options were set for that person. The slots are independent, so the
     * member might hold a salary multiplier while the child holds a fixed value set.
     */
    private BenefitAmountOptionsDto memberBenefitAmountOptions;

    private BenefitAmountOptionsDto spouseBenefitAmountOptions;

    private BenefitAmountOptionsDto childBenefitAmountOptions;

    public BenefitAmountOptionsDto getMemberBenefitAmountOptions() {
        return memberBenefitAmountOptions;
    }

    public void setMemberBenefitAmountOptions(BenefitAmountOptionsDto memberBenefitAmountOptions) {
        this.memberBenefitAmountOptions = memberBenefitAmountOptions;
    }

    public BenefitAmountOptionsDto getSpouseBenefitAmountOptions() {
        return spouseBenefitAmountOptions;
    }

    public void setSpouseBenefitAmountOptions(BenefitAmountOptionsDto spouseBenefitAmountOptions) {
        this.spouseBenefitAmountOptions = spouseBenefitAmountOptions;
    }

    public BenefitAmountOptionsDto getChildBenefitAmountOptions() {
        return childBenefitAmountOptions;
    }

    public void setChildBenefitAmountOptions(BenefitAmountOptionsDto childBenefitAmountOptions) {
        this.childBenefitAmountOptions = childBenefitAmountOptions;
    }
}
