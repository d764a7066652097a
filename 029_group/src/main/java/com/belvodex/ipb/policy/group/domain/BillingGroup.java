/*
 * A billing group entity of a master policy: a nullable self-administered flag and the set of
 * coverages billed through it. The coverages form a set, so they have no stored order. They are
 * loaded eagerly and persisted and removed with the group.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UniqueBaseEntity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

/**
 * A group of coverages of a master policy billed together; a self-administered one is billed to the sponsor only.
 */
@Entity
@CanInvoke
@CanExtend
public class BillingGroup extends UniqueBaseEntity {

    private static final long serialVersionUID = 1L;

    private Boolean selfAdministeredOnly;

    /**
     * Each coverage row points back through billingGroup_id. Removing a coverage from this set
     * deletes its row, because of orphanRemoval.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "billingGroup_id")
    private Set<BillingGroupCoverage> coverages = new HashSet<BillingGroupCoverage>();

    public Boolean getSelfAdministeredOnly() {
        return selfAdministeredOnly;
    }

    public void setSelfAdministeredOnly(Boolean selfAdministeredOnly) {
        this.selfAdministeredOnly = selfAdministeredOnly;
    }

    public Set<BillingGroupCoverage> getCoverages() {
        return coverages;
    }

    public void setCoverages(Set<BillingGroupCoverage> coverages) {
        this.coverages = coverages;
    }
}
