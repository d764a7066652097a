package com.belvodex.ipb.base.parties.services;

import com.belvodex.epb.security.dto.UserDTO;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.parties.dto.UserRefsDTO;
import com.belvodex.ipb.base.parties.dto.UserSearchInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entry point for reading and changing users. Methods that take or return UserRef work with
 * lightweight references, and those with UserProfile carry the full profile.
 */
@CanInvoke
@CanExtend
public interface UserManager {

    List<UserProfile> getAvailableSubordinates(String login, String lastName);

    List<UserProfile> getAvailableManagers(String login, String lastName, String firstName, String orgCode);

    /**
     * @deprecated Use {@link #getSubordinates(UserRef)}
     */
    @Deprecated
    List<UserProfile> getSubordinates(UserProfile user);

    /**
     * Gets user subordinates lightweight references list.
     * To get subordinates full user profiles UserRef.getFullUserRef() method should be used.
     */
    List<UserRef> getSubordinates(UserRef user);

    /**
     * Gets user subordinates lightweight references list.
     * The results list with limited number of records is returned according to pagination parameters and full record count.
     * To get subordinates full user profiles UserRef.getFullUserRef() method should be used.
     */
    UserRefsDTO getSubordinates(UserRef user, int firstResult, int maxResults);

    /**
     * Only a UserProfile form exists here, unlike getSubordinates, which also has UserRef and
     * paged variants.
     */
    List<UserProfile> getManagers(UserProfile user);

    /**
     * @deprecated Use {@link #getUsersForWorkQueueByRef(com.belvodex.ipb.base.datatypes.UserRef)}
     */
    @Deprecated
    List<UserProfile> getUsersForWorkQueue(UserProfile user);

    /**
     * Gets user lightweight references list available for work queue.
     * To get performers full user profiles UserRef.getFullUserRef() method should be used.
     */
    List<UserRef> getUsersForWorkQueueByRef(UserRef user);

    /**
     * Returns the full profile; getUserRef(Long) gives only base info for the same id.
     */
    UserProfile getUserById(Long userId);

    /**
     * Returns the full profile for the given login; getUserRefByLogin is the lightweight form.
     */
    UserProfile getUserByLogin(String userLogin);

    /**
     * @deprecated Use {@link #findAvailableUsersFullProfile(com.belvodex.ipb.base.parties.dto.UserSearchInfo)}
     */
    @Deprecated
    List<UserProfile> getAvailableUsers(UserSearchInfo userSearchInfo);

    /**
     * @return List of UserProfile
     */
    List<UserProfile> findAvailableUsersFullProfile(UserSearchInfo userSearchInfo);

    /**
     * Gets available users light weight references list.
     * To get full user profiles UserRef.getFullUserRef() method should be used.
     */
    List<UserRef> findAvailableUsers(UserSearchInfo userSearchInfo);

    List<UserProfile> getUsersByLastNameExmpl(String lastName);

    /**
     * @deprecated Use {@link #findAvailableUsersFullProfile(com.belvodex.ipb.base.parties.dto.UserSearchInfo)}
     */
    @Deprecated
    List<UserProfile> getAvailableUsersByLastNameExmpl(String lastName);

    void setUserAccessToWork(UserProfile user, List<UserProfile> usersList);

    void removeUserAccessFromWork(UserProfile user);

    List<UserProfile> getUsersAccessableForWork(UserProfile user);

    List<UserProfile> getUsersAvailableForWork(UserProfile user);

    /**
     * Only the single-argument overload of this name is deprecated; this one also takes a manager
     * and a subordinate list.
     */
    List<UserProfile> getAvailableUsersByLastNameExmpl(String lastName, UserProfile manager, List<UserProfile> subOrdinatesForSelectedWork);

    List<UserProfile> getUsersForDesignatedPerformerList(UserProfile user, UserProfile inputTaskDTO);

    UserProfile updateDesignatedPerformer(UserProfile userProfile, String userLogin);

    /**
     * Saves the whole profile. To change only the available-for-work flag,
     * updateUserAvailableForWork avoids the cost of a full save.
     */
    UserProfile update(UserProfile user);

    /**
     * Change password on user passed by login.
     *
     * @param userLogin       User login for password change
     * @param newPassword     New password user wanted to set
     */
    void changePasswordOnUser(String userLogin, String newPassword);

    List<String> findAgencyParents(String orgCode);

    /**
     * Returns the security-layer UserDTO rather than a UserProfile, so callers that need profile
     * fields should use getUserById.
     */
    UserDTO getUserInfo(Long userId);

    /**
     * Gets lightweight user reference with base info (code, name, desc, value)
     */
    UserRef getUserRef(Long userId);

    /**
     * Gets lightweight user reference with base info (code, name, desc, value)
     */
    UserRef getUserRefByLogin(String userLogin);

    /**
     * Gets full user profile by lightweight user reference.
     */
    UserRef getFullUserRef(UserRef userRef);

    /**
     * Gets lightweight user references map for the list of user logins.
     */
    Map<String, UserRef> findUsersByLogin(Set<String> usersLogins);

    /**
     * Updates user "Available for work" flag.
     * Used for bulk update user "Available for work" flag from designated at data source layer
     * without updating the entire profile.
     * This method should be used rarely as performance optimization in special case
     * when frequent updating of entire user profile might be slow due to large number of saved fields
     * (profile fingerprint and frozen profiles computing can cost too much)
     */
    void updateUserAvailableForWork(String userLogin, boolean isAvailableForWork);

    /**
     * Checks if specified login is associated with built-in system user.
     */
    boolean isSystemUser(String userLogin);
}
