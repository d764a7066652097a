package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.parties.domain.UserProfile;

import java.util.List;
import java.util.Map;

import org.hibernate.Filter;
import org.hibernate.Session;

/**
 * getName() must match a Hibernate filter defined for the session. The manager registers
 * configurations and enables filters by that name.
 */
@CanExtend
@CanInvoke
public interface HibernateFilterConfiguration {

    /**
     * Allows to register parameters for specified filter. This method is not responsible for filter creation and focused on parameter propagation
     * @param session the proxied session
     * @param filter the filter to be here parameterized
     */
    void configureFilter(Session session, Filter filter);

    /**
     *
     * @return filter parameters
     */
    Map<String,Object> getFilterParameters();

    /**
     * Retrieves list of user available agency/location codes, considering user, group and domain restrictions
     * @param user logged in user
     * @return list of user available agency codes
     */
    List<String> findUserAvailableAgencyCds(UserProfile user);

    /**
     * Returns filter parameters computed with the given query
     * @param filterQuery filter query to be applied
     * @return map of filter parameters
     */
    Map<String,Object> getFilterParameters(String filterQuery);

    /**
     * learns if the filter can be enabled on current session
     */
    boolean canBeEnabled();

    /**
     * Used both as the registry key in the manager and as the Hibernate filter name enabled on the
     * session.
     */
    String getName();

    /**
     * Allows to place thread safe filter parameters implementation
     * @param parameters
     */
    void setParameters(Map<String,Object> parameters);

}
