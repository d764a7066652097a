// Stand-in for the missing outside security product (epb): checks the authorities of the signed-in user
// (Spring Security's current authentication).
package com.belvodex.epb.security.services.impl;

import com.belvodex.epb.security.services.AuthorizationService;

import java.util.HashSet;
import java.util.Set;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

public class AuthorizationServiceImpl implements AuthorizationService {

    @Override
    public boolean granted(String authority) {
        return currentAuthorities().contains(authority);
    }

    @Override
    public boolean allGranted(String... authorities) {
        Set<String> held = currentAuthorities();
        for (String authority : authorities) {
            if (!held.contains(authority)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean anyGranted(String... authorities) {
        Set<String> held = currentAuthorities();
        for (String authority : authorities) {
            if (held.contains(authority)) {
                return true;
            }
        }
        return false;
    }

    private Set<String> currentAuthorities() {
        Set<String> result = new HashSet<String>();
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null) {
            for (GrantedAuthority authority : authentication.getAuthorities()) {
                result.add(authority.getAuthority());
            }
        }
        return result;
    }
}
