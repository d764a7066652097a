/*
 * Builds the JPA EntityManagerFactory through Spring's LocalContainerEntityManagerFactoryBean as
 * usual, then returns it wrapped in EntityManagerFactoryWrapper together with the configured
 * HibernateFilterManager.
 */
package com.belvodex.ipb.security.filters;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.security.hibernate.filters.HibernateFilterManager;

import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceException;

import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;

@Internal
public class EntityManagerFactoryWrapperBean extends LocalContainerEntityManagerFactoryBean {
    private HibernateFilterManager filterManager;

    @Override
    protected EntityManagerFactory createNativeEntityManagerFactory() throws PersistenceException {
        // setFilterManager must run before the factory is created, because the manager reference
        // is handed to the wrapper here and a later setter call does not reach a wrapper that is
        // already built.
        return new EntityManagerFactoryWrapper(super.createNativeEntityManagerFactory(), filterManager);
    }

    public void setFilterManager(HibernateFilterManager filterManager) {
        this.filterManager = filterManager;
    }

}
