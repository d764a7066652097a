/*
 * Serves user lookups by login by passing them straight to the injected UserDao, with no logic of
 * its own. Every other UserManager method throws UnsupportedOperationException as soon as it is
 * called, including findUsersByLogin, which UserJpaDao does answer. The DAO must be set through
 * setUserDao before any lookup, because nothing here checks for it.
 */
package com.belvodex.ipb.base.parties.services;

import com.belvodex.epb.security.dto.UserDTO;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.dao.UserDao;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.parties.dto.UserRefsDTO;
import com.belvodex.ipb.base.parties.dto.UserSearchInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link UserManager} over the {@link UserDao}: the lookups of a user by login that the activity screens make; the
 * others are not supported.
 */
public class UserManagerImpl implements UserManager {

    /**
     * Injected through the setter and null until then, so a lookup before injection fails with
     * NullPointerException.
     */
    private UserDao userDao;

    public void setUserDao(UserDao userDao) {
        this.userDao = userDao;
    }

    @Override
    public UserProfile getUserByLogin(String userLogin) {
        // Returns whatever profile the DAO finds, or null when it finds none; with UserJpaDao that
        // is the profile whose name equals the login.
        return userDao.findUserByLogin(userLogin);
    }

    @Override
    public UserRef getUserRefByLogin(String userLogin) {
        // One direct DAO call, so the DAO builds the reference itself rather than this class
        // building it from getUserByLogin's result.
        return userDao.getUserRefByLogin(userLogin);
    }

    /**
     * These throw for any argument, so callers can rely only on the two lookups above; to support
     * one, its body must be replaced with real logic.
     */
    @Override public Map<String, UserRef> findUsersByLogin(Set<String> usersLogins) { throw unsupported(); }
    @Override public List<UserProfile> getAvailableSubordinates(String login, String lastName) { throw unsupported(); }
    @Override public List<UserProfile> getAvailableManagers(String login, String lastName, String firstName, String orgCode) { throw unsupported(); }
    @Override @Deprecated public List<UserProfile> getSubordinates(UserProfile user) { throw unsupported(); }
    @Override public List<UserRef> getSubordinates(UserRef user) { throw unsupported(); }
    @Override public UserRefsDTO getSubordinates(UserRef user, int firstResult, int maxResults) { throw unsupported(); }
    @Override public List<UserProfile> getManagers(UserProfile user) { throw unsupported(); }
    @Override @Deprecated public List<UserProfile> getUsersForWorkQueue(UserProfile user) { throw unsupported(); }
    @Override public List<UserRef> getUsersForWorkQueueByRef(UserRef user) { throw unsupported(); }
    @Override public UserProfile getUserById(Long userId) { throw unsupported(); }
    @Override @Deprecated public List<UserProfile> getAvailableUsers(UserSearchInfo userSearchInfo) { throw unsupported(); }
    @Override public List<UserProfile> findAvailableUsersFullProfile(UserSearchInfo userSearchInfo) { throw unsupported(); }
    @Override public List<UserRef> findAvailableUsers(UserSearchInfo userSearchInfo) { throw unsupported(); }
    @Override public List<UserProfile> getUsersByLastNameExmpl(String lastName) { throw unsupported(); }
    @Override @Deprecated public List<UserProfile> getAvailableUsersByLastNameExmpl(String lastName) { throw unsupported(); }
    @Override public void setUserAccessToWork(UserProfile user, List<UserProfile> usersList) { throw unsupported(); }
    @Override public void removeUserAccessFromWork(UserProfile user) { throw unsupported(); }
    @Override public List<UserProfile> getUsersAccessableForWork(UserProfile user) { throw unsupported(); }
    @Override public List<UserProfile> getUsersAvailableForWork(UserProfile user) { throw unsupported(); }
    @Override public List<UserProfile> getAvailableUsersByLastNameExmpl(String lastName, UserProfile manager, List<UserProfile> subOrdinatesForSelectedWork) { throw unsupported(); }
    @Override public List<UserProfile> getUsersForDesignatedPerformerList(UserProfile user, UserProfile inputTaskDTO) { throw unsupported(); }
    @Override public UserProfile updateDesignatedPerformer(UserProfile userProfile, String userLogin) { throw unsupported(); }
    @Override public UserProfile update(UserProfile user) { throw unsupported(); }
    @Override public void changePasswordOnUser(String userLogin, String newPassword) { throw unsupported(); }
    @Override public List<String> findAgencyParents(String orgCode) { throw unsupported(); }
    @Override public UserDTO getUserInfo(Long userId) { throw unsupported(); }
    @Override public UserRef getUserRef(Long userId) { throw unsupported(); }
    @Override public UserRef getFullUserRef(UserRef userRef) { throw unsupported(); }
    @Override public void updateUserAvailableForWork(String userLogin, boolean isAvailableForWork) { throw unsupported(); }
    @Override public boolean isSystemUser(String userLogin) { throw unsupported(); }

    private static UnsupportedOperationException unsupported() {
        // Returned, not thrown, so each stub can read throw unsupported() and compile whatever its
        // return type; the message names this class.
        return new UnsupportedOperationException("Not supported by " + UserManagerImpl.class.getSimpleName());
    }
}
