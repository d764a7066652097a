/*
 * Entity recording membership in a GroupInfo group, with the date the membership started. The
 * group is loaded eagerly through GROUPINFO_ID. This class declares no column that points back to
 * its owner.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The membership of a customer in a group. The owning customer holds the CUSTOMER_ID column.
 */
@Entity
@CanInvoke
@CanExtend
public class CustomerGroupInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Many memberships can share one group. There is no cascade, so the group must be persisted on
     * its own before the membership is flushed.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "GROUPINFO_ID")
    private GroupInfo groupInfo;

    /**
     * Stored as a DATE, so any time of day is dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date membershipDate;

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public Date getMembershipDate() {
        return membershipDate;
    }

    public void setMembershipDate(Date membershipDate) {
        this.membershipDate = membershipDate;
    }
}
