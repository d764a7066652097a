/*
 * Queries UserProfile records and the UserRelationship links between them, returning either full
 * profiles or lighter UserRef views. Lookups go by login, by id, by last-name example or by a
 * UserSearchInfo filter. Relationship queries take a RelationshipType and work in both directions,
 * finding either the users related to someone or the owners of a relationship. It also resolves
 * the system user, reads UserDTO info and updates a user's available-for-work flag.
 */
package com.belvodex.ipb.base.parties.dao;

import com.belvodex.epb.security.dto.UserDTO;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.parties.domain.UserRelationship.RelationshipType;
import com.belvodex.ipb.base.parties.dto.UserRefsDTO;
import com.belvodex.ipb.base.parties.dto.UserSearchInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

@CanInvoke
public interface UserDao extends GenericDAO<UserProfile, Long> {

    List<UserProfile> findAvailableSubordinates(String userLogin);

	List<UserProfile> findAvailableManagers(String userLogin);

	List<UserProfile> findAvailableManagers(String userLogin, String query, String type);

	List<String> findChildren(String subordinateUserLogin);

	List<String> findParents(String managerUserLogin);

	/**
	 * findUserByLogin takes the same single login string and is not deprecated.
	 */
	@Deprecated
	UserProfile findUserByLoginName(String loginName);
    
    UserProfile findUserByLogin(String userLogin);

	List<UserProfile> findUsersByLastnameExample(String lastname);

	List<UserProfile> findUsers(UserSearchInfo userSearchInfo, Boolean appUser);
	
	List<UserRef> findUsersRef(UserSearchInfo userSearchInfo);
	
	List<UserProfile> findUsersByLastnameExample(String lastname, Boolean appUser);
	
	/**
	 * Both deprecated overloads return full profiles; findUserRefsByRelationship gives the same
	 * query as UserRef views.
	 */
	@Deprecated
	List<UserProfile> findUsersByRelationship(Long userId, RelationshipType relationshipType);

	@Deprecated
	List<UserProfile> findUsersByRelationship(UserProfile userProfile, RelationshipType relationshipType);

	List<UserRef> findUserRefsByRelationship(Long userId, RelationshipType relationshipType);
	
	List<UserProfile> findUserOwnersByRelationship(final Long userId, final RelationshipType relationshipType);

	List<UserProfile> findAvailableUserExcludingRelationship(UserProfile userProfile, RelationshipType relationshipType);

	/**
	 * findUserRefByRelationships takes a UserRef and returns UserRef results instead of profiles.
	 */
	@Deprecated
	List<UserProfile> findUsersByRelationships(UserProfile user, RelationshipType... relationships);

	/**
	 * The varargs parameter accepts any number of relationship types, including none.
	 */
	List<UserRef> findUserRefByRelationships(UserRef user, RelationshipType... relationships);

    UserRefsDTO findUserRefsByRelationshipOrdered(Long userId, RelationshipType relationshipType, int first, int max);

	UserProfile getSystemUser();

	UserDTO getUserInfo(Long userId);

	UserRef getUserRef(Long userId);

	UserRef getUserRefByLogin(String userLogin);

	/**
	 * Takes a Set, so each login can appear only once in the request.
	 */
	Map<String, UserRef> findUsersByLogin(Set<String> userLogins);

    void updateUserAvailableForWork(String userLogin, boolean availableForWork);

	Boolean isSystemUser(String userLogin);
}
