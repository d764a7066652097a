// Stand-in for the missing outside security product (epb): the signed-in user, read from Spring Security's current
// authentication. It sits with the app's code rather than in stubs/ because it returns the app's own UserRef, which
// the separately built stubs module cannot see.
package com.belvodex.epb.security.services.impl;

import com.belvodex.epb.security.authentication.UserDetailsImpl;
import com.belvodex.epb.security.dto.UserHelper;
import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.datatypes.UserRef;
import com.belvodex.ipb.base.parties.domain.UserProfile;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public final class CurrentUserServiceImpl {

    private CurrentUserServiceImpl() {
    }

    /** The signed-in user, or null when nobody is signed in. */
    @SuppressWarnings("unchecked")
    public static <T extends User> T currentUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication != null && authentication.getPrincipal() instanceof UserDetailsImpl) {
            return (T) ((UserDetailsImpl) authentication.getPrincipal()).getUser();
        }
        return null;
    }

    public static UserRef currentUserRef() {
        return UserHelper.asRef(CurrentUserServiceImpl.<UserProfile>currentUser());
    }
}
