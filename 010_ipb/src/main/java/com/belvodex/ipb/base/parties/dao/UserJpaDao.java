/*
 * Looks up user profiles by their name column, which holds the login, and turns them into UserRef
 * values through UserHelper. Single lookups give the first match or null; the bulk lookup gives a
 * map keyed by login. Every method runs in a read-only Spring transaction, and each UserDao method
 * outside the login lookups throws UnsupportedOperationException at once, before any query.
 */
package com.belvodex.ipb.base.parties.dao;

import com.belvodex.epb.security.dto.UserDTO;
import com.belvodex.epb.security.dto.UserHelper;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.parties.domain.UserRelationship.RelationshipType;
import com.belvodex.ipb.base.parties.dto.UserRefsDTO;
import com.belvodex.ipb.base.parties.dto.UserSearchInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.transaction.annotation.Transactional;

/**
 * {@link UserDao} on the user profiles (the login is the profile's name). It answers the lookups by login that the
 * activity screens and the user entity resolver make; the others are not supported.
 */
@Transactional(readOnly = true)
public class UserJpaDao extends GenericJPADAO<UserProfile, Long> implements UserDao {

    public UserJpaDao() {
        // Binds the generic base to UserProfile entities with Long ids.
        super(UserProfile.class);
    }

    @Override
    public UserProfile findUserByLogin(String userLogin) {
        // The name column is declared unique, so at most one profile matches; a login with no
        // profile gives an empty list and so null.
        List<UserProfile> users = getEntityManager().createQuery("select u from UserProfile u where u.name = :login",
                UserProfile.class).setParameter("login", userLogin).getResultList();
        return users.isEmpty() ? null : users.get(0);
    }

    @Override
    @Deprecated
    public UserProfile findUserByLoginName(String loginName) {
        // Plain delegate to findUserByLogin.
        return findUserByLogin(loginName);
    }

    @Override
    public UserRef getUserRefByLogin(String userLogin) {
        // An unknown login passes null on to UserHelper.asRef.
        return UserHelper.asRef(findUserByLogin(userLogin));
    }

    @Override
    public Map<String, UserRef> findUsersByLogin(Set<String> userLogins) {
        Map<String, UserRef> result = new HashMap<String, UserRef>();
        // The early return keeps an empty IN list out of the query; a null set fails here with
        // NullPointerException.
        if (userLogins.isEmpty()) {
            return result;
        }
        for (UserProfile user : getEntityManager().createQuery("select u from UserProfile u where u.name in (:logins)",
                UserProfile.class).setParameter("logins", userLogins).getResultList()) {
            // Keys are the stored names, so a login with no profile has no entry. Example: logins
            // a and b with only a stored give a map holding just a.
            result.put(user.getName(), UserHelper.asRef(user));
        }
        return result;
    }

    /**
     * Each of these throws as soon as it is called, whatever the arguments, so a caller learns
     * only at run time that it is unavailable.
     */
    @Override public List<UserProfile> findAvailableSubordinates(String userLogin) { throw unsupported(); }
    @Override public List<UserProfile> findAvailableManagers(String userLogin) { throw unsupported(); }
    @Override public List<UserProfile> findAvailableManagers(String userLogin, String query, String type) { throw unsupported(); }
    @Override public List<String> findChildren(String subordinateUserLogin) { throw unsupported(); }
    @Override public List<String> findParents(String managerUserLogin) { throw unsupported(); }
    @Override public List<UserProfile> findUsersByLastnameExample(String lastname) { throw unsupported(); }
    @Override public List<UserProfile> findUsers(UserSearchInfo userSearchInfo, Boolean appUser) { throw unsupported(); }
    @Override public List<UserRef> findUsersRef(UserSearchInfo userSearchInfo) { throw unsupported(); }
    @Override public List<UserProfile> findUsersByLastnameExample(String lastname, Boolean appUser) { throw unsupported(); }
    @Override public List<UserProfile> findUsersByRelationship(Long userId, RelationshipType relationshipType) { throw unsupported(); }
    @Override public List<UserProfile> findUsersByRelationship(UserProfile userProfile, RelationshipType relationshipType) { throw unsupported(); }
    @Override public List<UserRef> findUserRefsByRelationship(Long userId, RelationshipType relationshipType) { throw unsupported(); }
    @Override public List<UserProfile> findUserOwnersByRelationship(Long userId, RelationshipType relationshipType) { throw unsupported(); }
    @Override public List<UserProfile> findAvailableUserExcludingRelationship(UserProfile userProfile, RelationshipType relationshipType) { throw unsupported(); }
    @Override public List<UserProfile> findUsersByRelationships(UserProfile user, RelationshipType... relationships) { throw unsupported(); }
    @Override public List<UserRef> findUserRefByRelationships(UserRef user, RelationshipType... relationships) { throw unsupported(); }
    @Override public UserRefsDTO findUserRefsByRelationshipOrdered(Long userId, RelationshipType relationshipType, int first, int max) { throw unsupported(); }
    @Override public UserProfile getSystemUser() { throw unsupported(); }
    @Override public UserDTO getUserInfo(Long userId) { throw unsupported(); }
    @Override public UserRef getUserRef(Long userId) { throw unsupported(); }
    @Override public void updateUserAvailableForWork(String userLogin, boolean availableForWork) { throw unsupported(); }
    @Override public Boolean isSystemUser(String userLogin) { throw unsupported(); }

    /**
     * Returned rather than thrown so each stub can write throw unsupported(), which compiles for
     * any return type; the message names this class.
     */
    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Not supported by " + UserJpaDao.class.getSimpleName());
    }
}
