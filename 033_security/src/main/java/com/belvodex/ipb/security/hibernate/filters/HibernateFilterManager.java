package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.EntityManager;

/**
 * Filters belong to the Hibernate Session behind each EntityManager, so every entity manager is
 * configured separately.
 */
@CanInvoke
public interface HibernateFilterManager {

    /**
     * Checks that the filter invocation is appropriate and pushes parameters to be applied
     * @param entityManager EntityManager to initialize filter
     */
    public void configureFilters(EntityManager entityManager);

    /**
     * Enables and configures the named filter on the session of the entity manager
     * @param filterName filter name
     */
    public void enableFilter(String filterName, EntityManager entityManager);

    /**
     * Disables the named filter on the session of the entity manager
     * @param filterName filter name
     */
    public void disableFilter(String filterName, EntityManager entityManager);

    /**
     * Get particular filter configuration instance
     * @param filterName filter name
     * @return filter configuration instance
     */
    public HibernateFilterConfiguration retrieveFilterConfiguration(String filterName);
}
