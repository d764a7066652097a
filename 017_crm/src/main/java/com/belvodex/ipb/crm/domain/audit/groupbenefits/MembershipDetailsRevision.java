/*
 * Stores a member's id and membership status as one persisted revision row.
 */
package com.belvodex.ipb.crm.domain.audit.groupbenefits;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.audit.BaseEntityRevision;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * A stored revision of the membership participation of a customer.
 */
@Entity
@CanInvoke
@CanExtend
public class MembershipDetailsRevision extends BaseEntityRevision {

    private static final long serialVersionUID = 1L;

    @Column(length = 255)
    private String memberId;

    /**
     * Status, like memberId, is a free string of up to 255 characters rather than an enum, so any
     * value is stored as given.
     */
    @Column(length = 255)
    private String membershipStatus;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }
}
