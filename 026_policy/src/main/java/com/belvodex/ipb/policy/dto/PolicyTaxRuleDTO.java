/*
 * Carries one tax rule as a mutable bean: a type, an amount with its denomination, and two refund
 * flags. Every field starts as null and nothing checks or relates the values, so a caller may set
 * an amount without a denomination.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Denomination;

@CanInvoke
@CanExtend
public class PolicyTaxRuleDTO {

    private java.lang.String type;

    private java.math.BigDecimal amount;

    private Denomination amountDenomination;

    /**
     * Boxed so that an unset flag stays null, and callers that unbox it to boolean get a
     * NullPointerException when it was never set.
     */
    private Boolean refundableInd;

    private Boolean refundOnFlatCancelInd;

    public java.lang.String getType() {
        return type;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }

    public java.math.BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(java.math.BigDecimal amount) {
        this.amount = amount;
    }

    public Denomination getAmountDenomination() {
        return amountDenomination;
    }

    public void setAmountDenomination(Denomination amountDenomination) {
        this.amountDenomination = amountDenomination;
    }

    public Boolean getRefundableInd() {
        return refundableInd;
    }

    public void setRefundableInd(Boolean refundableInd) {
        this.refundableInd = refundableInd;
    }

    public Boolean getRefundOnFlatCancelInd() {
        return refundOnFlatCancelInd;
    }

    public void setRefundOnFlatCancelInd(Boolean refundOnFlatCancelInd) {
        this.refundOnFlatCancelInd = refundOnFlatCancelInd;
    }

}
