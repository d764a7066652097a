/*
 * A group coverage entity that records, by id only, the billing group it is billed through;
 * otherwise it is the same as GroupCoverage.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * A group coverage that is billed through a billing group of the master policy.
 */
@Entity
@CanInvoke
@CanExtend
public class BillingGroupAwareCoverage extends GroupCoverage {

    private static final long serialVersionUID = 1L;

    /**
     * This is a plain id, not a JPA association, so the billing group is neither loaded nor
     * cascaded with the coverage.
     */
    private Long billingGroupId;

    @Deprecated
    public BillingGroupAwareCoverage() {
        super();
    }

    public BillingGroupAwareCoverage(String coverageCd) {
        super(coverageCd);
    }

    public Long getBillingGroupId() {
        return billingGroupId;
    }

    public void setBillingGroupId(Long billingGroupId) {
        this.billingGroupId = billingGroupId;
    }
}
