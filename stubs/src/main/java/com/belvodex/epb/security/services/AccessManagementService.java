// Stand-in for the missing outside security product (epb): roles, privileges and their grants to principals.
package com.belvodex.epb.security.services;

import com.belvodex.epb.security.model.Authority;
import com.belvodex.epb.security.model.Privilege;
import com.belvodex.epb.security.model.Role;
import com.belvodex.epb.security.model.User;

import java.util.Collection;
import java.util.List;

public interface AccessManagementService {

    /** Stores the authorities under the owner; with overwrite, stored ones of the same name take the new values. */
    void deployAuthorities(Collection<Authority> authorities, String owner, boolean overwrite);

    List<Role> findAllRoles();

    List<Privilege> findAllPrivileges();

    /** Grants the stored authority of that name to the principal and returns the principal. */
    User grantAuthority(User user, Authority authority);
}
