package com.belvodex.ipb.base.parties.domain;

import com.belvodex.ipb.base.datatypes.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.ManyToOne;

/**
 * A relationship between two users: the user is the manager of the related user, or sees the related user's
 * work queue.
 */
@Entity
public class UserRelationship extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** The kinds of relationship between users. */
    public enum RelationshipType {
        SUBORDINATE, WORK_QUEUE
    }

    @ManyToOne
    private UserProfile userProfile;

    @ManyToOne
    private UserProfile relatedUserProfile;

    @Enumerated(EnumType.STRING)
    private RelationshipType relationshipType;

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public UserProfile getRelatedUserProfile() {
        return relatedUserProfile;
    }

    public void setRelatedUserProfile(UserProfile relatedUserProfile) {
        this.relatedUserProfile = relatedUserProfile;
    }

    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(RelationshipType relationshipType) {
        this.relationshipType = relationshipType;
    }
}
