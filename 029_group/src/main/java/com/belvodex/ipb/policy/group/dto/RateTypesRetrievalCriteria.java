/*
 * Criteria for looking up rate types, made of a policy status and a set of rate type names.
 */
package com.belvodex.ipb.policy.group.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.policy.domain.PolicyStatus;

import java.util.HashSet;
import java.util.Set;

@CanExtend
public class RateTypesRetrievalCriteria {

    private PolicyStatus policyStatus;
    /**
     * Starts as an empty HashSet, so duplicates collapse and there is no order; the setter
     * replaces the set without copying it, and can make it null.
     */
    private Set<String> rateTypes = new HashSet<>();

    public Set<String> getRateTypes() {
        return rateTypes;
    }

    public void setRateTypes(Set<String> rateTypes) {
        this.rateTypes = rateTypes;
    }

    public PolicyStatus getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(PolicyStatus policyStatus) {
        this.policyStatus = policyStatus;
    }
}
