/*
 * Runs a piece of code under another identity and restores the caller's state afterwards. Each
 * runAs variant saves the current authentication, switches the thread's security context and runs
 * the runnable. In a finally block it puts the old authentication back and re-enables the named
 * Hibernate filters if any was enabled before. The filters are switched off through
 * HibernateFilterManager when it is set, otherwise directly on the Hibernate session. The no-user
 * variant first authenticates the configured service account inside the transaction template.
 */
package com.belvodex.ipb.security;

import com.belvodex.epb.security.authentication.EpbUsernamePasswordAuthenticationToken;
import com.belvodex.epb.security.authentication.UserDetailsImpl;
import com.belvodex.epb.security.model.User;
import com.belvodex.epb.security.services.impl.CurrentUserServiceImpl;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.security.hibernate.filters.HibernateFilterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.Filter;
import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.Assert;

/**
 * Provides method to run action under another username from within current user context
 * 
 * To use this class declare bean with name UserRunner:
 * <pre>
 * {@code
 * <bean id="UserRunner" class="com.belvodex.ipb.security.RunAsManager">
 *     <property name="authenticationManager" ref="authManager" />
 *     <property name="hibernateFilterManager" ref="filterManager" />
 *     <property name="userName" value="SYSTEM_USER" />
 *     <property name="transactionTemplate" ref="transactionTemplateRequiresNew" />
 *     <property name="password" value="password" />
 * </bean>
 * }
 * </pre>
 */
@CanInvoke
public class RunAsManager {

    private AuthenticationManager authenticationManager;
    private TransactionTemplate transactionTemplate;
    /**
     * Optional; when null, filter changes go through the session directly in updateFilter.
     */
    private HibernateFilterManager hibernateFilterManager;

    private static final Logger LOG = LoggerFactory.getLogger(RunAsManager.class);

    @PersistenceContext
    private EntityManager entityManager;
    private String userName;
    private String password;
    /**
     * Names of the filters to switch off while running; null or empty means no filter is touched.
     */
    private List<String> filtersNames;

    /**
     * With no filter names, runAs only switches the authentication.
     */
    public RunAsManager() {
        // NOP
    }

    public RunAsManager(String filterName) {
        // Wraps the single name in a fixed-size one-element list.
        this.filtersNames = Arrays.asList(filterName);
    }

    public RunAsManager(List<String> filtersNames) {
        this.filtersNames = filtersNames;
    }

    /**
     * Runs given runnable under account from given user
     * 
     * @param user
     *            user to get access rights from
     * @param runnable
     *            algorithm itself
     */
    public void runAs(User user, Runnable runnable) {
        boolean wasFilterEnabled = false;
        // Saved before any change so the finally block can restore it even when the runnable
        // throws.
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        try {
            wasFilterEnabled = updateFilters(false);
            // The new authentication stays in the thread's security context only for the duration
            // of run().
            SecurityContextHolder.getContext().setAuthentication(getAuthentication(user));
            runnable.run();
        } finally {
            // Filters are re-enabled only if one was enabled beforehand, so a caller that had them
            // off keeps them off.
            SecurityContextHolder.getContext().setAuthentication(authentication);
            if (wasFilterEnabled) {
                updateFilters(true);
            }
        }
    }
    
    /**
     * Runs given runnable under given authentication
     *
     * @param authentication
     *            authentication to get access rights from
     * @param runnable
     *            algorithm itself
     */
    public void runAs(Authentication authentication, Runnable runnable) {
        boolean wasFilterEnabled = false;
        Authentication oldauthentication = SecurityContextHolder.getContext().getAuthentication();
        try {
            wasFilterEnabled = updateFilters(false);
            SecurityContextHolder.getContext().setAuthentication(authentication);
            runnable.run();
        } finally {
            SecurityContextHolder.getContext().setAuthentication(oldauthentication);
            if (wasFilterEnabled) {
                updateFilters(true);
            }
        }
    }

    /**
     * Runs given runnable under SYSTEM_USER
     * 
     * @param runnable
     *            algorithm itself
     */
    public void runAs(Runnable runnable) {
        
        // Filters are also off while the service account is authenticated, so any lookup done then
        // is not narrowed by them. They are restored before the runnable starts, and
        // runAs(Authentication, ...) switches them off again around it.
        boolean filterWasEnabled = updateFilters(false);
        
        final Authentication authentication = getIPBServiceAuthentication();
        
        if (filterWasEnabled) {
            updateFilters(true);
        }
        
        // A null authentication ends in IllegalStateException before the runnable runs.
        if (authentication != null) {
            runAs(authentication, runnable);
        } else {
            throw new IllegalStateException("No system user found.");
        }
    }
    
    /**
     * Runnable for getting system authentication
     * 
     * @return authentication for system user 
     */
    public Authentication getIPBServiceAuthentication() {
       return (Authentication) transactionTemplate.execute(new TransactionCallback() {
            @Override
            public Object doInTransaction(TransactionStatus status) {
                // Authenticates the configured user name and password through the authentication
                // manager inside the transaction template, so any database access the manager does
                // runs in a transaction.
                Authentication auth = authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(userName, password));
                // Assert.isTrue throws IllegalArgumentException when no authentication is
                // returned, and the template propagates it.
                Assert.isTrue(auth != null, "Authentication is null!");               
                return auth;
            }
        });
    }

    /**
     * Enables or disables the configured filters for current session
     * 
     * @param enable
     *            true to enable the filters, false to disable them
     * @return true - if a filter was enabled before the update, false otherwise
     * @deprecated
     */
    @Deprecated
    protected Boolean updateFilter(boolean enable) {
        // Returns true when at least one named filter was enabled on the session before this call.
        // A closed session, a non-Hibernate delegate or no filter names give false and change
        // nothing.
        boolean filtersNamesCheck = CollectionUtils.isEmpty(filtersNames);
        if (filtersNamesCheck) {
            return false;
        }
        Object sessionObj = entityManager.getDelegate();
        if (sessionObj instanceof Session) {
            Session session = (Session) sessionObj;
            if (!session.isOpen()) {
                LOG.error("Please ensure that @Transactional annotation is used correctly. Otherwise BoB filter disable " +
                    "functionality does not work.");
                return false;
            }

            boolean wasEnabled = false;
            for (String filterName : filtersNames) {
                // The enabled filter is read before the change, so the result reports the state
                // prior to this call.
                Filter filter = session.getEnabledFilter(filterName);

                if (enable) {
                    // Enabling binds the parameter producerCds to the current user's profile
                    // agency locations, which requires the current user to be a UserProfile.
                    List<String> producerCds = ((UserProfile) CurrentUserServiceImpl.currentUser()).getProfileAgencyLocations();
                    session.enableFilter(filterName).setParameterList("producerCds", producerCds);
                } else {
                    session.disableFilter(filterName);
                }
                if (filter != null) {
                    wasEnabled = true;
                }
            }
            return wasEnabled;
        }
        return false;
    }

    protected Boolean updateFilters(boolean enable) {
        // Same return contract as updateFilter, but the change is delegated to
        // HibernateFilterManager and the previous state is read per filter from the session.
        boolean filtersNamesCheck = CollectionUtils.isEmpty(filtersNames);
        if (filtersNamesCheck) {
            return false;
        }
        if (hibernateFilterManager == null) {
            LOG.debug("HibernateFilterManager is not set. Updating only BoB filter.");
            return updateFilter(enable);
        }
        if (!filtersNamesCheck) {
            boolean wasEnabled = false;
            for (String filterName : filtersNames) {
                Session session = (Session) entityManager.getDelegate();
                // A closed session counts as not enabled, but the manager is still called for the
                // filter.
                if (session.isOpen() && session.getEnabledFilter(filterName) != null) {
                    wasEnabled = true;
                }
                if (enable) {
                    hibernateFilterManager.enableFilter(filterName, entityManager);
                } else {
                    hibernateFilterManager.disableFilter(filterName, entityManager);
                }
            }
            return wasEnabled;
        }
        return false;
    }

    protected Authentication getAuthentication(User user) {

        // Builds a token from the user's details and authorities with null credentials, without
        // going through the authentication manager.
        UserDetailsImpl userProfileDetails = new UserDetailsImpl(user);

        // The authorities are copied into a new list.
        Authentication auth = new EpbUsernamePasswordAuthenticationToken(userProfileDetails, null, new ArrayList<>(
                userProfileDetails.getAuthorities()));

        return auth;
    }

    public TransactionTemplate getTransactionTemplate() {
        return transactionTemplate;
    }
    
    public void setTransactionTemplate(TransactionTemplate transactionTemplate) {
        this.transactionTemplate = transactionTemplate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    
    public AuthenticationManager getAuthenticationManager() {
        return authenticationManager;
    }

    public void setAuthenticationManager(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    public void setHibernateFilterManager(HibernateFilterManager hibernateFilterManager) {
        this.hibernateFilterManager = hibernateFilterManager;
    }

}
