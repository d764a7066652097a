package com.belvodex.ipb.crm.services.merge.customer.restriction;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * The verdict of one merge restriction rule: whether the merge may go on, and the reason when not.
 */
@CanInvoke
@CanExtend
public class MergeRestrictionResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean mergePossible;

    private String reason;

    public boolean isMergePossible() {
        return mergePossible;
    }

    public void setMergePossible(boolean mergePossible) {
        this.mergePossible = mergePossible;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
