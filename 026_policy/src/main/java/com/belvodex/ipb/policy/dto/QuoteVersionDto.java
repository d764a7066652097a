/*
 * Carries the policy id, transaction type, subtype and effective date of one quote version. It is
 * built empty and filled through setters, or filled at once through the four-argument constructor.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.util.Date;

@Internal
public class QuoteVersionDto {

    private Long policyId;
    private PolicyTransactionType transactionType;
    private Date transactionEffectiveDate;
    private String txSubType;

    /**
     * Leaves every field null; the setters must supply the values.
     */
    public QuoteVersionDto(){

    }

    /**
     * Parameter order puts txSubType before the effective date, unlike the field order, so callers
     * must match the signature.
     */
    public QuoteVersionDto(Long policyId, PolicyTransactionType transactionType, String txSubType, Date transactionEffectiveDate) {
        this.policyId = policyId;
        this.transactionType = transactionType;
        this.txSubType = txSubType;
        this.transactionEffectiveDate = transactionEffectiveDate;
    }

    public Long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Long policyId) {
        this.policyId = policyId;
    }

    public PolicyTransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(PolicyTransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public Date getTransactionEffectiveDate() {
        return transactionEffectiveDate;
    }

    public void setTransactionEffectiveDate(Date transactionEffectiveDate) {
        this.transactionEffectiveDate = transactionEffectiveDate;
    }

    public String getTxSubType() {
        return txSubType;
    }

    public void setTxSubType(String txSubType) {
        this.txSubType = txSubType;
    }
}
