/*
 * Deprecated subclass of PolicyTxInfo that exposes the inherited transaction reason code under
 * cancel-specific names, with the "PolicyCancelReason" lookup on the getter.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;

@Deprecated
@CanExtend
@CanInvoke
public class PolicyCancelTxInfo extends PolicyTxInfo {

    private static final long serialVersionUID = 7500765154483992070L;

    @Lookup("PolicyCancelReason")
    public String getCancelTxReasonCd() {
        return getTxReasonCd();
    }

    public void setCancelTxReasonCd(String txReasonCd) {
        setTxReasonCd(txReasonCd);
    }
}
