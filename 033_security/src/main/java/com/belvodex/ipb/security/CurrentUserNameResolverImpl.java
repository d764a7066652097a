/*
 * Resolves the caller's login name from the Spring Security context. It prefers the name stored on
 * a UserProfile principal and falls back to the authentication's own name, then strips any domain
 * prefix. With no authentication it returns null.
 */
package com.belvodex.ipb.security;

import com.belvodex.epb.security.authentication.UserDetailsImpl;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.base.security.CurrentUserNameResolver;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

@Internal
public class CurrentUserNameResolverImpl implements CurrentUserNameResolver {

    @Override
    public String getCurrentUserName() {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        if (auth == null) {
            return null;
        }
        Object principal = auth.getPrincipal();
        String userName = null;
        if (principal instanceof UserDetailsImpl && ((UserDetailsImpl) principal).getUser() instanceof UserProfile) {
            userName = ((UserProfile) ((UserDetailsImpl) principal).getUser()).getName();
        }
        if (null != userName) {
            return removeDomainIfExist(userName);
        }
        return removeDomainIfExist(auth.getName());
    }

    private String removeDomainIfExist(String userName) {
        int idx = userName.indexOf('\\');

        return idx > 0 ? userName.substring(idx + 1) : userName;
    }
}
