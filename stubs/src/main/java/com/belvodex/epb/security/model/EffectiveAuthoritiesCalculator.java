// Stand-in for the missing outside security product (epb): the names of the authorities a user holds.
package com.belvodex.epb.security.model;

import com.belvodex.epb.security.services.impl.AccessManagementServiceImpl;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EffectiveAuthoritiesCalculator {

    private EffectiveAuthoritiesCalculator() {
    }

    /**
     * The authorities granted to the user and, when withRolePrivileges is set, the privileges of the granted roles.
     */
    public static Set<String> calculateEffectiveAuthorities(User user, boolean withRolePrivileges) {
        Set<String> result = new LinkedHashSet<String>();
        for (Authority authority : AccessManagementServiceImpl.current().findGrantedAuthorities(user)) {
            result.add(authority.getName());
            if (withRolePrivileges && authority instanceof Role) {
                for (Privilege privilege : ((Role) authority).getPrivileges()) {
                    result.add(privilege.getName());
                }
            }
        }
        return result;
    }
}
