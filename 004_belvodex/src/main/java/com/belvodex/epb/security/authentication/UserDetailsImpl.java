/*
 * Adapts a domain user to Spring Security's principal contract. The constructor turns the user's
 * effective authority names into granted authorities once, and the accessors expose the user, the
 * stored password and the user's name. All four account status checks answer true, so this class
 * never refuses a sign-in for an expired, locked or disabled account.
 */
package com.belvodex.epb.security.authentication;

import com.belvodex.epb.security.model.EffectiveAuthoritiesCalculator;
import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * The signed-in principal: the user and the names of its effective authorities (the granted roles and privileges,
 * and the privileges of the granted roles).
 */
@CanInvoke
public class UserDetailsImpl implements UserDetails {

    private static final long serialVersionUID = 1L;

    private final User user;
    private final String password;
    /**
     * Filled once in the constructor, so roles or privileges granted to the user afterwards do not
     * appear until a new instance is built.
     */
    private final List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();

    public UserDetailsImpl(User user) {
        // Without a password, getPassword returns null, so such an instance carries identity and
        // authorities but nothing to check a sign-in against.
        this(user, null);
    }

    /**
     * @param password the stored (encoded) password the sign-in is checked against
     */
    public UserDetailsImpl(User user, String password) {
        this.user = user;
        this.password = password;
        // Each name becomes a SimpleGrantedAuthority, kept in the order the calculator returns
        // them.
        for (String authority : EffectiveAuthoritiesCalculator.calculateEffectiveAuthorities(user, true)) {
            authorities.add(new SimpleGrantedAuthority(authority));
        }
    }

    public User getUser() {
        return user;
    }

    @Override
    public Collection<GrantedAuthority> getAuthorities() {
        return authorities;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getUsername() {
        return user.getName();
    }

    @Override
    public boolean isAccountNonExpired() {
        // Always true, as are the three checks below, so account status plays no part in sign-in
        // here.
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
