/*
 * Extends the transaction info type with one flag marking whether the transaction is the primary
 * one.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.dto.PolicyTxInfo;

@CanInvoke
@CanExtend
public class GroupPolicyTxInfo extends PolicyTxInfo {

    /**
     * Boxed, so it stays null until the setter is called.
     */
    private Boolean isPrimaryTransaction;

    public Boolean getIsPrimaryTransaction() {
        return isPrimaryTransaction;
    }

    public void setIsPrimaryTransaction(Boolean isPrimaryTransaction) {
        this.isPrimaryTransaction = isPrimaryTransaction;
    }
}
