/*
 * Holds the renewal choices for a policy transaction as a mutable, serializable bean: a
 * do-not-renew flag and a manual-renew flag, each with a reason text, plus a do-not-renew status.
 * Each setter writes only its own field, so clearing a flag leaves its reason and the status as
 * they were.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanExtend
@CanInvoke
public class PolicyTransactionInfo implements Serializable {

    private static final long serialVersionUID = -2369385433255894771L;

    /**
     * Boxed, so null means not set, and unboxing an unset value throws a NullPointerException.
     */
    private Boolean doNotRenewInd;

    private Boolean manualRenewInd;

    private String dnrReason;

    private String manRenewReason;

    private String doNotRenewStatus;

    public Boolean getDoNotRenewInd() {
        return doNotRenewInd;
    }

    public void setDoNotRenewInd(Boolean doNotRenewInd) {
        this.doNotRenewInd = doNotRenewInd;
    }

    public Boolean getManualRenewInd() {
        return manualRenewInd;
    }

    public void setManualRenewInd(Boolean manualRenewInd) {
        this.manualRenewInd = manualRenewInd;
    }

    public String getManRenewReason() {
        return manRenewReason;
    }

    public void setManRenewReason(String manRenewReason) {
        this.manRenewReason = manRenewReason;
    }

    public String getDnrReason() {
        return dnrReason;
    }

    public void setDnrReason(String dnrReason) {
        this.dnrReason = dnrReason;
    }

    public String getDoNotRenewStatus() {
        return doNotRenewStatus;
    }

    public void setDoNotRenewStatus(String doNotRenewStatus) {
        this.doNotRenewStatus = doNotRenewStatus;
    }
}
