// Stand-in for the missing outside security product (epb): principals and passwords kept with JPA; passwords are
// stored encoded with the configured Spring Security PasswordEncoder.
package com.belvodex.epb.security.services.impl;

import com.belvodex.epb.security.model.User;
import com.belvodex.epb.security.model.UserCredentials;
import com.belvodex.epb.security.services.UserManagementService;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class UserManagementServiceImpl implements UserManagementService {

    /** A query over every entity that implements User. */
    private static final String PRINCIPALS = "select u from " + User.class.getName() + " u where u.";

    @PersistenceContext
    private EntityManager entityManager;

    private PasswordEncoder passwordEncoder;

    @Override
    public User savePrincipal(User user) {
        User stored = first(entityManager.createQuery(PRINCIPALS + "name = :name").setParameter("name", user.getName())
                .getResultList());
        if (stored == null) {
            entityManager.persist(user);
            return user;
        }
        user.setId(stored.getId());
        return entityManager.merge(user);
    }

    @Override
    public User updatePrincipal(User user) {
        return entityManager.merge(user);
    }

    @Override
    public User findPrincipalById(Long id) {
        return first(entityManager.createQuery(PRINCIPALS + "id = :id").setParameter("id", id).getResultList());
    }

    @Override
    public void saveUserCredentials(UserCredentials credentials) {
        UserCredentials stored = findCredentials(credentials.getUserName());
        String encoded = passwordEncoder.encode(credentials.getPassword());
        if (stored != null) {
            stored.setPassword(encoded);
        } else {
            credentials.setPassword(encoded);
            entityManager.persist(credentials);
        }
    }

    @Override
    public void changeUserPassword(String userName, String currentPassword, String newPassword) {
        UserCredentials stored = findCredentials(userName);
        if (stored == null || currentPassword == null || !passwordEncoder.matches(currentPassword, stored.getPassword())) {
            throw new AuthenticationServiceException("Wrong user name or password");
        }
        stored.setPassword(passwordEncoder.encode(newPassword));
    }

    private UserCredentials findCredentials(String userName) {
        return first(entityManager.createQuery("select c from UserCredentials c where c.userName = :name")
                .setParameter("name", userName).getResultList());
    }

    @SuppressWarnings("unchecked")
    private static <T> T first(List<?> list) {
        return list.isEmpty() ? null : (T) list.get(0);
    }

    public void setPasswordEncoder(PasswordEncoder passwordEncoder) {
        this.passwordEncoder = passwordEncoder;
    }
}
