// Stand-in for the missing outside security product (epb): roles and privileges kept with JPA; a grant is the login
// name of the principal in the authority's S_PERMISSIONS rows.
package com.belvodex.epb.security.services.impl;

import com.belvodex.epb.security.model.Authority;
import com.belvodex.epb.security.model.Privilege;
import com.belvodex.epb.security.model.Role;
import com.belvodex.epb.security.model.User;
import com.belvodex.epb.security.services.AccessManagementService;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class AccessManagementServiceImpl implements AccessManagementService, InitializingBean, DisposableBean {

    /** The started instances, latest first: the static EffectiveAuthoritiesCalculator reads the grants through it. */
    private static final Deque<AccessManagementServiceImpl> STARTED = new ConcurrentLinkedDeque<AccessManagementServiceImpl>();

    @PersistenceContext
    private EntityManager entityManager;

    public static AccessManagementServiceImpl current() {
        AccessManagementServiceImpl started = STARTED.peekFirst();
        if (started == null) {
            throw new IllegalStateException("The access management service is not started");
        }
        return started;
    }

    @Override
    public void afterPropertiesSet() {
        STARTED.addFirst(this);
    }

    @Override
    public void destroy() {
        STARTED.remove(this);
    }

    @Override
    public void deployAuthorities(Collection<Authority> authorities, String owner, boolean overwrite) {
        for (Authority authority : authorities) {
            Authority stored = findByName(authority.getName());
            if (stored == null) {
                authority.setOwner(owner);
                entityManager.persist(authority);
            } else if (overwrite) {
                stored.setOwner(owner);
            }
        }
    }

    @Override
    public List<Role> findAllRoles() {
        return entityManager.createQuery("select r from Role r", Role.class).getResultList();
    }

    @Override
    public List<Privilege> findAllPrivileges() {
        return entityManager.createQuery("select p from Privilege p", Privilege.class).getResultList();
    }

    @Override
    public User grantAuthority(User user, Authority authority) {
        Authority stored = findByName(authority.getName());
        if (stored == null) {
            throw new IllegalArgumentException("No authority named " + authority.getName());
        }
        stored.getPrincipals().add(user.getName());
        return user;
    }

    /** The authorities granted to the principal's login name. */
    public List<Authority> findGrantedAuthorities(User user) {
        return entityManager.createQuery("select distinct a from Authority a join a.principals p where p = :name",
                Authority.class).setParameter("name", user.getName()).getResultList();
    }

    private Authority findByName(String name) {
        List<Authority> found = entityManager.createQuery("select a from Authority a where a.name = :name", Authority.class)
                .setParameter("name", name).getResultList();
        return found.isEmpty() ? null : found.get(0);
    }
}
