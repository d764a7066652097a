package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.epb.security.model.User;
import com.belvodex.epb.security.services.impl.CurrentUserServiceImpl;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.BeanRegistry;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;

import org.hibernate.Filter;
import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class HibernateFilterManagerImpl implements HibernateFilterManager, BeanRegistry<HibernateFilterConfiguration> {
    /**
     * Filled by registerBeans and read afterwards.
     */
    private Map<String, HibernateFilterConfiguration> configurations = new HashMap<>();

    private static final Logger LOG = LoggerFactory.getLogger(HibernateFilterManagerImpl.class);

    /**
     * call from registry to init all hibernate configurations
     **/
    public void registerBeans(Map<String, HibernateFilterConfiguration> filterCfg) {
        for (HibernateFilterConfiguration conf : filterCfg.values()) {
            // Keyed by getName() rather than bean name. A duplicate name replaces the earlier
            // configuration.
            configurations.put(conf.getName(), conf);
        }
    }

    /**
     * Checks that the filter invocation is appropriate and pushes parameters to be applied
     * @param entityManager EntityManager to initialize filter
     */
    @Override
    public void configureFilters(EntityManager entityManager) {
        User profile = CurrentUserServiceImpl.currentUser();
        // With no user, or with a system user, no filter is enabled, whatever each configuration
        // allows.
        if(profile == null || profile.isSystemUserInd()) {
            return;
        }
        // The delegate is cast to the Hibernate Session.
        Session session = (Session) entityManager.getDelegate();
        for (HibernateFilterConfiguration conf : configurations.values()) {
            Filter filter = session.getEnabledFilter(conf.getName());
            // A filter that is already enabled keeps the parameters it was given earlier.
            if (conf.canBeEnabled() && filter == null) {
                conf.configureFilter(session, session.enableFilter(conf.getName()));
            }
        }
    }

    /**
     * Enables and configures the named filter on the session of the entity manager
     * @param filterName filter name
     */
    @Override
    public void enableFilter(String filterName, EntityManager entityManager) {
        // There is no current-user check here; only the configuration's canBeEnabled() decides. A filter without a
        // configuration has no parameters to bind, so it stays off.
        if (configurations.get(filterName) == null || !configurations.get(filterName).canBeEnabled()) {
            LOG.debug("Criteria not met in order to enable the filter");
            return;
        }
        Session session = (Session) entityManager.getDelegate();
        // A closed session means the call ran outside a transaction-bound session. Only an error
        // is logged.
        if (session.isOpen()) {
            Filter activeFilter = session.getEnabledFilter(filterName);
            if (activeFilter == null) {
                Filter filter = session.enableFilter(filterName);
                configurations.get(filterName).configureFilter(session, filter);
            }
        } else {
            LOG.error("Please ensure that @Transactional annotation is used correctly. Otherwise filter enable functionality does not work.");
        }
    }

    /**
     * Disables the named filter on the session of the entity manager
     * @param filterName filter name
     */
    @Override
    public void disableFilter(String filterName, EntityManager entityManager) {
        Session session = (Session) entityManager.getDelegate();
        if (session.isOpen()) {
            Filter activeFilter = session.getEnabledFilter(filterName);
            if (activeFilter != null) {
                // No configuration is consulted, so any enabled filter name can be disabled.
                session.disableFilter(filterName);
            }
        } else {
            LOG.error("Please ensure that @Transactional annotation is used correctly. Otherwise filter disable functionality does not work.");
        }
    }

    /**
     * Get particular filter configuration instance
     * @param filterName filter name
     * @return filter configuration instance
     */
    @Override
    public HibernateFilterConfiguration retrieveFilterConfiguration(String filterName) {
        return configurations.get(filterName);
    }
}
