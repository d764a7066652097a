/*
 * Deletes UserRelationship rows of one RelationshipType, either by the related UserProfile or by
 * the owning profile's id, in addition to generic UserRelationship persistence.
 */
package com.belvodex.ipb.base.parties.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.parties.domain.UserRelationship;
import com.belvodex.ipb.base.parties.domain.UserRelationship.RelationshipType;

@CanInvoke
public interface UserRelationshipDao extends GenericDAO<UserRelationship, Long>{

	void deleteUserRelationship(UserProfile relatedUserProfile, RelationshipType relationshipType);

	void deleteUserOwnerRelationship(Long userProfileID, RelationshipType relationshipType);
}
