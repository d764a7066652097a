/*
 * Adds a transaction status code, held only in this subclass, to the fields inherited from
 * PolicyTxInfo.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class PolicyDoNotRenewTxInfo extends PolicyTxInfo {

    private String txStatusCd;

    public String getTxStatusCd() {
        return txStatusCd;
    }

    public void setTxStatusCd(String txStatusCd) {
        this.txStatusCd = txStatusCd;
    }
}
