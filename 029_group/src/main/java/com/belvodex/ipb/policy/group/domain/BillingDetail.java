/*
 * A JPA entity holding one revision of a master policy's billing setup: a term, a status string of
 * at most 20 characters, a flag for whether this revision is current, and an ordered list of
 * billing groups it owns. The groups are loaded eagerly with the detail and are saved and deleted
 * with it. The list order is stored in a sequence index column.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.Term;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.IndexColumn;

/**
 * One revision of the billing setup of a master policy: the billing groups valid during its term, and its status
 * (one of {@link BillingGroupStatus}).
 */
@Entity
@CanInvoke
@CanExtend
public class BillingDetail extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @Embedded
    private Term billingGroupTerm;

    @Column(length = 20)
    private String billingGroupStatus;

    /**
     * This is a nullable Boolean, so a revision may be marked neither current nor not current.
     */
    private Boolean currentRevisionInd;

    /**
     * Each group row carries the foreign key billingDetail_id and its list position in seqIdx, so
     * the list order set here is the order read back. Because of orphanRemoval, a group dropped
     * from the list is deleted.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "billingDetail_id")
    @IndexColumn(name = "seqIdx")
    private List<BillingGroup> billingGroups = new ArrayList<BillingGroup>();

    public Term getBillingGroupTerm() {
        return billingGroupTerm;
    }

    public void setBillingGroupTerm(Term billingGroupTerm) {
        this.billingGroupTerm = billingGroupTerm;
    }

    public String getBillingGroupStatus() {
        return billingGroupStatus;
    }

    public void setBillingGroupStatus(String billingGroupStatus) {
        this.billingGroupStatus = billingGroupStatus;
    }

    public Boolean getCurrentRevisionInd() {
        return currentRevisionInd;
    }

    public void setCurrentRevisionInd(Boolean currentRevisionInd) {
        this.currentRevisionInd = currentRevisionInd;
    }

    public List<BillingGroup> getBillingGroups() {
        return billingGroups;
    }

    public void setBillingGroups(List<BillingGroup> billingGroups) {
        this.billingGroups = billingGroups;
    }
}
