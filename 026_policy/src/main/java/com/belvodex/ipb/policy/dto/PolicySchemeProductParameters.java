/*
 * Groups two product parameters for a policy scheme: who administers the policy and whether
 * premium override is allowed. It can be created empty and filled through setters, or filled at
 * once with the two-argument constructor.
 */
package com.belvodex.ipb.policy.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

/**
 * DTO to aggregate parameters from product.
 */
@CanInvoke
@CanExtend
public class PolicySchemeProductParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    private String policyAdministeredBy;
    /**
     * Boxed Boolean, so null means not provided, distinct from false; callers unboxing it must
     * handle null.
     */
    private Boolean premiumOverrideAllowed;

    public PolicySchemeProductParameters() {

    }

    public PolicySchemeProductParameters(String policyAdministeredBy, Boolean premiumOverrideAllowed) {
        this.policyAdministeredBy = policyAdministeredBy;
        this.premiumOverrideAllowed = premiumOverrideAllowed;
    }

    public String getPolicyAdministeredBy() {
        return policyAdministeredBy;
    }

    public void setPolicyAdministeredBy(String policyAdministeredBy) {
        this.policyAdministeredBy = policyAdministeredBy;
    }

    public Boolean getPremiumOverrideAllowed() {
        return premiumOverrideAllowed;
    }

    public void setPremiumOverrideAllowed(Boolean premiumOverrideAllowed) {
        this.premiumOverrideAllowed = premiumOverrideAllowed;
    }
}
