/*
 * Decorates a JPA EntityManagerFactory. Both createEntityManager methods pass each new manager
 * through the filter manager's configureFilters before returning it. Every other method forwards
 * to the delegate unchanged. getSessionFactory casts the delegate, so it only works when the
 * delegate is a HibernateEntityManagerFactory.
 */
package com.belvodex.ipb.security.filters;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.security.hibernate.filters.HibernateFilterManager;

import java.util.Map;
import java.util.Set;

import javax.persistence.Cache;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnitUtil;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.metamodel.Metamodel;

import org.hibernate.SessionFactory;
import org.hibernate.ejb.HibernateEntityManagerFactory;

/**
 * The native factory with the data filters: every entity manager it creates has the filters the filter manager
 * enables for the current user.
 */
@Internal
public class EntityManagerFactoryWrapper implements HibernateEntityManagerFactory {

    private static final long serialVersionUID = 1L;

    private final EntityManagerFactory delegate;
    /**
     * A transient field is left out of serialization, so after deserialization it is null and the
     * wrapper hands out managers without filters.
     */
    private final transient HibernateFilterManager filterManager;

    public EntityManagerFactoryWrapper(EntityManagerFactory delegate, HibernateFilterManager filterManager) {
        this.delegate = delegate;
        this.filterManager = filterManager;
    }

    /**
     * Configures the filters on the given manager in place and returns that same manager.
     */
    private EntityManager filtered(EntityManager entityManager) {
        // With no filter manager, managers are returned as the delegate made them.
        if (filterManager != null) {
            filterManager.configureFilters(entityManager);
        }
        return entityManager;
    }

    @Override
    public EntityManager createEntityManager() {
        return filtered(delegate.createEntityManager());
    }

    @Override
    @SuppressWarnings("rawtypes")
    public EntityManager createEntityManager(Map map) {
        return filtered(delegate.createEntityManager(map));
    }

    @Override
    public SessionFactory getSessionFactory() {
        // A delegate that is not a HibernateEntityManagerFactory makes this cast throw
        // ClassCastException.
        return ((HibernateEntityManagerFactory) delegate).getSessionFactory();
    }

    @Override
    public CriteriaBuilder getCriteriaBuilder() {
        return delegate.getCriteriaBuilder();
    }

    @Override
    public Metamodel getMetamodel() {
        return delegate.getMetamodel();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public void close() {
        // Closing the wrapper closes the delegate, and with it the factory other holders of the
        // delegate use.
        delegate.close();
    }

    @Override
    public Map<String, Object> getProperties() {
        return delegate.getProperties();
    }

    @Override
    public Cache getCache() {
        return delegate.getCache();
    }

    @Override
    public PersistenceUnitUtil getPersistenceUnitUtil() {
        return delegate.getPersistenceUnitUtil();
    }
}
