/*
 * Re-declares the inherited reason-code getter only to attach a DeclineReason lookup; the returned
 * value is the parent's, unchanged.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;

@CanExtend
@CanInvoke
public class DeclinePolicyTxInfo extends PolicyTxInfo {

    @Override
    @Lookup(value = "DeclineReason")
    public String getTxReasonCd() {
        return super.getTxReasonCd();
    }
}
