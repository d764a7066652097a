/*
 * Looks up the user entity and the stored password for a login name in two separate read-only
 * queries and pairs them in a UserDetailsImpl. A name is accepted only when both queries find at
 * least one row.
 */
package com.belvodex.epb.security.authentication;

import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.annotations.Internal;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.transaction.annotation.Transactional;

/**
 * Loads the stored user of a login name, with its stored password, for Spring Security's sign-in.
 */
@Internal
@Transactional(readOnly = true)
public class UserDetailsServiceImpl implements UserDetailsService {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public UserDetails loadUserByUsername(String userName) {
        // The entity's fully qualified class name is spliced into the query text and the login
        // name is bound as a parameter. When several rows match, only the first row of each result
        // is used.
        List<?> users = entityManager.createQuery("select u from " + User.class.getName() + " u where u.name = :name")
                .setParameter("name", userName).getResultList();
        List<?> passwords = entityManager.createQuery("select c.password from UserCredentials c where c.userName = :name")
                .setParameter("name", userName).getResultList();
        // A user without a credentials row, or credentials without a user, is reported the same
        // way as an unknown name.
        if (users.isEmpty() || passwords.isEmpty()) {
            throw new UsernameNotFoundException("No user " + userName + " with a password");
        }
        return new UserDetailsImpl((User) users.get(0), (String) passwords.get(0));
    }
}
