package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.group.domain.participant.relationship.Membership;
import com.belvodex.ipb.policy.group.domain.participant.relationship.RelationshipToSponsor;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;

import org.springframework.util.Assert;

@Entity
@CanInvoke
@CanExtend
public class MemberClassification extends ParticipantClassification {

    private static final long serialVersionUID = -4791411483361928652L;

    /**
     * Loaded eagerly with the entity; each status code is one row keyed by participantClass_id.
     */
    @ElementCollection ( fetch = FetchType.EAGER )
    @CollectionTable ( name = "ParticipantClass_MemberStatus", 
                       joinColumns = @JoinColumn ( name = "participantClass_id") )
    @Column ( name = "membershipStatusCd")
    private Set<String> membershipStatuses = new HashSet<String>();
    
    public Set<String> getMembershipStatuses() {
        return membershipStatuses;
    }

    public void setMembershipStatuses(Set<String> membershipStatuses) {
        this.membershipStatuses = membershipStatuses;
    }

    /**
     * Returns whether employee membership relationship to sponsor eligible to this classification
     * @param relationship to check  
     * @return true if employee is eligible for this classification, false otherwise
     */
    @Override
    public final boolean isEligible(RelationshipToSponsor relationship) {

        // Only Membership relationships can qualify; null and other relationship kinds are never
        // eligible. The method is final, so subclasses refine the Membership overload instead.
        if ( relationship == null || ! (relationship instanceof Membership) ) {
            return false;
        }
        
        return isEligible((Membership) relationship);
    }
    
    /**
     * Checks whether this classification matches another
     * @param participantClassification classification to compare
     * @return true if there is an intersection between this classification and passed one, false otherwise
     */
    @Override
    public boolean isIntersection(ParticipantClassification participantClassification) {
        
        Assert.notNull(participantClassification, "Participant Classification should not be null");
            
        // A non-member classification never intersects this one; a null argument fails the
        // assertion with IllegalArgumentException.
        if (participantClassification instanceof MemberClassification) {
            if(setsIntersection(membershipStatuses, 
                    ((MemberClassification) participantClassification).getMembershipStatuses())) {
                return true;
            }
        }
        return false;
    }

    protected boolean isEligible(Membership membership) {
        
        String status = membership.getMembershipStatus();            
        // An empty status set accepts every membership, even one with no status; otherwise the
        // status must be non-null and listed, so a null status never matches a non-empty set.
        if (!membershipStatuses.isEmpty() && (status == null || ! membershipStatuses.contains(status))) {
            return false; // ParticipantClassification defines conditions to take participant that satisfies them.
        }
        
        return true;
    }
    
    @Override
    public void clearRelatedEntities() {
        membershipStatuses.clear();
    }

}
