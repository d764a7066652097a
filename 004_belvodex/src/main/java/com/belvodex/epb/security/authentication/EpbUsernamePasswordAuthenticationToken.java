/*
 * Carries an authenticated Spring Security sign-in. The class only hands principal, credentials
 * and authorities to its parent, which treats a token built with authorities as already
 * authenticated.
 */
package com.belvodex.epb.security.authentication;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

/**
 * An authenticated token whose principal is a {@link UserDetailsImpl}.
 */
@CanInvoke
public class EpbUsernamePasswordAuthenticationToken extends UsernamePasswordAuthenticationToken {

    private static final long serialVersionUID = 1L;

    public EpbUsernamePasswordAuthenticationToken(Object principal, Object credentials,
            Collection<? extends GrantedAuthority> authorities) {
        // The three-argument parent constructor marks the token authenticated, so whoever builds
        // one vouches that the credentials were already checked.
        super(principal, credentials, authorities);
    }
}
