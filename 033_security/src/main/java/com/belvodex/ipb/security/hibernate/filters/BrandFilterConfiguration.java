/*
 * Supplies the accessibleBrands parameter list for the Hibernate filter named brandFilter, taken
 * from the BrandContext held by ContextManager. The list is kept as a default in a
 * FilterParameterStore: getFilterParameters fills it on first use from the retrieved context, and
 * each ContextChangedEvent for BrandContext refreshes it. configureFilter binds the current list
 * to the session filter, while canBeEnabled gates the filter per user and by a configuration flag.
 */
package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.epb.security.services.impl.CurrentUserServiceImpl;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.context.events.ContextChangedEvent;
import com.belvodex.ipb.base.context.services.ContextManager;
import com.belvodex.ipb.base.datatypes.ValidationException;
import com.belvodex.ipb.base.parties.domain.UserProfile;
import com.belvodex.ipb.brand.context.BrandContext;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.hibernate.Filter;
import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationListener;
import org.springframework.core.Ordered;

@CanExtend
public class BrandFilterConfiguration implements HibernateFilterConfiguration
                                                , ApplicationListener<ContextChangedEvent<BrandContext>>
                                                , Ordered {
    private static final Logger LOG = LoggerFactory.getLogger(BrandFilterConfiguration.class);

    /**
     * The name of the filter to be set to proxy
     */
    public static final String BRAND_FILTER = "brandFilter";

    /**
     * Accessible brand codes parameter
     */
    public static final String ACCESSIBLE_BRAND_PARAM = "accessibleBrands";

    private ContextManager contextManager;

    private boolean brandFilterEnabled;
    protected FilterParameterStore parameters;


    @Override
    public void configureFilter(Session session, Filter filter) {
        // The store's get returns and consumes a pending override before falling back to the
        // default list.
        filter.setParameterList(ACCESSIBLE_BRAND_PARAM, (List)getFilterParameters().get(ACCESSIBLE_BRAND_PARAM));
    }

    /**
     *  Implemented in the way that ensures that the config will be actual all the time
     */
    @Override
    public Map<String, Object> getFilterParameters() {
        // An empty store means no default exists yet. Storing the empty placeholder first creates
        // a list in the store, which updateFilterParameters then refills in place, so the default
        // keeps the same list instance across later updates.
        if (parameters.isEmpty()) {
            parameters.putAsDefault(ACCESSIBLE_BRAND_PARAM, Collections.EMPTY_LIST);
            updateFilterParameters(contextManager.retrieve(BrandContext.class));
        }
        return parameters;
    }

    @Override
    public List<String> findUserAvailableAgencyCds(UserProfile user) throws ValidationException {
        // This always throws, because agency code lookup is served by BobFilterConfiguration and
        // not by this configuration.
        throw new ValidationException("There is no Brand filter implementation to retrieve brand filter instance " +
                "filter parameters for specified user. BobFilterConfiguration implements the service", null);
    }

    protected void updateFilterParameters(BrandContext ctx){
        // While the context is locked, only the locked brand codes are exposed; otherwise all
        // accessible codes are used. Both branches refill the existing default list under its lock
        // rather than replacing it.
        if(ctx.isLocked()) {
            parameters.putAsDefault(ACCESSIBLE_BRAND_PARAM, ctx.getLockedBrandCodes());
        } else {
            parameters.putAsDefault(ACCESSIBLE_BRAND_PARAM, ctx.getAccessibleBrandCodes());
        }
    }

    @Override
    public void onApplicationEvent(ContextChangedEvent<BrandContext> event) {
        // The event source is taken to be the BrandContext itself, and the parameter store must
        // already be set before the first event arrives, because it is written here.
        updateFilterParameters((BrandContext) event.getSource());
    }

    @Override
    public int getOrder() {
        // Highest precedence runs this listener ahead of other ordered listeners for the same
        // event, so the brand list is refreshed first.
        return Ordered.HIGHEST_PRECEDENCE;
    }

    /**
     * Returns the same parameters as {@link #getFilterParameters()}; the query is not used
     * @param filterQuery filter query
     * @return filter parameters
     */
    @Override
    public Map<String, Object> getFilterParameters(String filterQuery) {
        return getFilterParameters();
    }

    @Override
    public boolean canBeEnabled() {
        UserProfile userProfile = (UserProfile) CurrentUserServiceImpl.currentUser();
        // System users and a missing current user are never filtered, whatever brandFilterEnabled
        // says.
        if(userProfile == null || userProfile.isSystemUserInd()) {
            return false;
        }
        return brandFilterEnabled;
    }

    @Override
    public String getName() {
        return BRAND_FILTER;
    }

    /**
     * Overrides map for thread safety reasons
     * @param parameters
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
        // A FilterParameterStore is adopted as is. Any other map has its entries written as
        // overrides into the current store, or a new one, after pending overrides are cleared;
        // defaults stay.
        if(parameters instanceof FilterParameterStore){
            this.parameters = (FilterParameterStore) parameters;
            return;
        } else if(this.parameters == null){
            LOG.error("Non thread-safe store is configured for BrandFilterConfiguration!");
            this.parameters = new FilterParameterStore();
        }
        this.parameters.clear();
        this.parameters.putAll(parameters);
    }

    @Required
    public void setContextManager(ContextManager contextManager) {
        // getFilterParameters retrieves the BrandContext from this manager on its first fill.
        this.contextManager = contextManager;
    }

    public void setBrandFilterEnabled(boolean brandFilterEnabled) {
        this.brandFilterEnabled = brandFilterEnabled;
    }

}
