package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum PolicyChangesAllowedAt {
    /**
     * Policy changes are allowed at renewal only.
     */
    RENEWAL_ONLY,
    /**
     * Policy changes are allowed at renewal and mid-term.
     */
    RENEWAL_AND_MIDTERM;

}
