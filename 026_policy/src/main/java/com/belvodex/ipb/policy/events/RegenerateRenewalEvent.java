/*
 * Policy event carrying a renewal type code, a system-generated transaction flag and an optional
 * previous renewal offer id. The two shorter constructors delegate down to the four-argument one,
 * which alone calls super(policy) and assigns the final fields.
 */
package com.belvodex.ipb.policy.events;

import static java.lang.Boolean.TRUE;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicySummary;

@Event
@CanInvoke
public class RegenerateRenewalEvent extends PolicyEvent {

    private static final long serialVersionUID = -4259260495132289727L;

    private final String renewalTypeCd;

    private final boolean sysGeneratedTxInd;

    private final Long previousRenewalOfferId;

    @Deprecated
    public RegenerateRenewalEvent(PolicySummary policy, String renewalTypeCd) {
        // The null Boolean becomes false in the next constructor, so this form always yields a
        // non-system-generated event.
        this(policy, renewalTypeCd, null);
    }

    public RegenerateRenewalEvent(PolicySummary policy, String renewalTypeCd, Boolean sysGeneratedTxInd) {
        // TRUE.equals maps both null and FALSE to false. The previous renewal offer id is left
        // null.
        this(policy, renewalTypeCd, TRUE.equals(sysGeneratedTxInd), null);
    }

    public RegenerateRenewalEvent(PolicySummary policy, String renewalTypeCd, boolean sysGeneratedTxInd,
            Long previousRenewalOfferId) {
        super(policy);
        this.renewalTypeCd = renewalTypeCd;
        this.sysGeneratedTxInd = TRUE.equals(sysGeneratedTxInd);
        this.previousRenewalOfferId = previousRenewalOfferId;
    }

    public String getRenewalTypeCd() {
        return renewalTypeCd;
    }

    public boolean isSysGeneratedTxInd() {
        return sysGeneratedTxInd;
    }

    public Long getPreviousRenewalOfferId() {
        return previousRenewalOfferId;
    }
}
