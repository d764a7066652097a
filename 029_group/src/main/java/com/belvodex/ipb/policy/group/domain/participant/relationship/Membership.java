/*
 * Records a participant's membership in the sponsoring association, keeping only its status for
 * member classifications to check.
 */
package com.belvodex.ipb.policy.group.domain.participant.relationship;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * The participant is a member of the sponsoring association.
 */
@Entity
@CanInvoke
@CanExtend
public class Membership extends RelationshipToSponsor {

    private static final long serialVersionUID = 1L;

    /**
     * A classification listing ACTIVE accepts a membership with that status and rejects one whose
     * status is unset.
     */
    @Column(length = 20)
    private String membershipStatus;

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }
}
