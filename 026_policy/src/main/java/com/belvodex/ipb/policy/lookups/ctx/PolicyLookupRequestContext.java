/*
 * Persistent lookup-value entity that adds a policy form code and a billing type to the base
 * product lookup value, each kept as a plain field behind its getter and setter.
 */
package com.belvodex.ipb.policy.lookups.ctx;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.domain.BaseProductLookupValue;

import javax.persistence.Entity;

/**
 * Setters are woven by PropertySupportAspect, which fires property change events.
 */
@Entity
@Internal
public class PolicyLookupRequestContext extends BaseProductLookupValue {

    private String policyFormCd;

    /**
     * Stored and returned as given, with no check or change.
     */
    private String billingType;

    public void setPolicyFormCd(String policyFormCd) {
        this.policyFormCd = policyFormCd;
    }

    public String getPolicyFormCd() {
        return policyFormCd;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

}
