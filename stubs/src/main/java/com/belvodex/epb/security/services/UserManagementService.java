// Stand-in for the missing outside security product (epb): storing principals and their passwords.
package com.belvodex.epb.security.services;

import com.belvodex.epb.security.model.User;
import com.belvodex.epb.security.model.UserCredentials;

public interface UserManagementService {

    /** Stores a principal; one that has the login name of a stored one replaces it. */
    User savePrincipal(User user);

    User updatePrincipal(User user);

    User findPrincipalById(Long id);

    /** Stores the password (encoded) of a login name, replacing the one stored. */
    void saveUserCredentials(UserCredentials credentials);

    /**
     * @throws org.springframework.security.authentication.AuthenticationServiceException when the login name has no
     *         password or the current one does not match
     */
    void changeUserPassword(String userName, String currentPassword, String newPassword);
}
