/*
 * Extends PolicyTxInfo with a deprecated endorse-reason alias for the inherited reason code and a
 * nullable premium-bearing flag.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Lookup;

@CanExtend
@CanInvoke
public class PolicyEndorseTxInfo extends PolicyTxInfo {

    private static final long serialVersionUID = 8652802932899715754L;

    private Boolean premiumBearingEndorsement;

    @Deprecated
    @Lookup("PolicyEndorseReason")
    public String getEndorseTxReasonCd() {
        return getTxReasonCd();
    }

    @Deprecated
    public void setEndorseTxReasonCd(String txReasonCd) {
        setTxReasonCd(txReasonCd);
    }

    /**
     * Returns the Boolean as stored, so it is null until one of the two setters runs.
     */
    public Boolean isPremiumBearingEndorsement() {
        return premiumBearingEndorsement;
    }

    /**
     * Writes the same field as setPremiumBearingEndorsement.
     */
    public void setRatingEndorsement(Boolean premiumBearingEndorsement) {
        this.premiumBearingEndorsement = premiumBearingEndorsement;
    }

    public void setPremiumBearingEndorsement(Boolean premiumBearingEndorsement) {
        this.premiumBearingEndorsement = premiumBearingEndorsement;
    }
}
