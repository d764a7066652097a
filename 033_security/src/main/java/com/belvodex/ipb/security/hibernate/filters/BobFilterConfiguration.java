/*
 * Supplies the producerCds parameter list for the Hibernate filter named bobFilter, decides per
 * user whether that filter applies, and expands assigned agency codes through the BOB_HIERARCHY
 * table. Parameters live in a FilterParameterStore: getFilterParameters lazily fills its default
 * from the current profile's agency locations expanded downwards, and configureFilter binds that
 * list onto the session filter. getConfiguration and findUserAvailableAgencyCds compute lists
 * without changing the stored default. setDataSource and setParameters must have run before any
 * query or parameter lookup.
 */
package com.belvodex.ipb.security.hibernate.filters;

import com.belvodex.epb.security.services.impl.CurrentUserServiceImpl;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.parties.domain.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.Filter;
import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

@CanExtend
public class BobFilterConfiguration implements HibernateFilterConfiguration {
    private static final Logger LOG = LoggerFactory.getLogger(BobFilterConfiguration.class);

    private static final String AGENCY_DOMAIN = "agency";

    /**
     * The name of the filter to be set to proxy
     */
    public static final String BOB_FILTER = "bobFilter";

    /**
     * users available agency cds filter parameter
     */
    public static final String PRODUCER_CDS = "producerCds";
    /**
     * The query starts from the given codes and repeatedly adds rows whose PARENT_CODE is a code
     * already found, yielding the start codes plus all descendants, each once. Example: with rows
     * A (no parent), B under A and C under B, starting from A gives A, B, C.
     */
    public static final String BOB_FULL_TREE_QUERY_DOWNWARDS =
      "WITH RECURSIVE_TTT (CODE, PARENT_CODE) AS " +
        "(" +
          "SELECT CODE, PARENT_CODE FROM BOB_HIERARCHY WHERE CODE in (:producerCds) " +
          "UNION ALL " +
          "SELECT r.CODE, r.PARENT_CODE FROM BOB_HIERARCHY r, RECURSIVE_TTT t " +
          "WHERE r.PARENT_CODE = t.CODE" +
        ") " +
      "SELECT distinct (CODE) FROM RECURSIVE_TTT";

    /**
     * The recursion runs the other way: each row's PARENT_CODE leads to the row whose CODE
     * matches, yielding the start codes plus all ancestors. With the rows above, starting from C
     * gives C, B, A.
     */
    public static final String BOB_FULL_TREE_QUERY_UPWARDS =
      "WITH RECURSIVE_TTT (CODE, PARENT_CODE) AS " +
        "(" +
          "SELECT CODE, PARENT_CODE FROM BOB_HIERARCHY WHERE CODE in (:producerCds) " +
          "UNION ALL " +
          "SELECT r.CODE, r.PARENT_CODE FROM BOB_HIERARCHY r, RECURSIVE_TTT t " +
          "WHERE r.CODE = t.PARENT_CODE" +
        ") " +
      "SELECT distinct (CODE) FROM RECURSIVE_TTT";

    /**
    * Runs the recursive queries that load the full agency code tree
    * by parent/child values
    */
    protected NamedParameterJdbcTemplate jdbcTemplate;
    /**
     * Defaults in this store persist and are shared by every thread using this bean, while
     * overrides written with put are consumed by the first get of their key.
     */
    protected FilterParameterStore parameters;

    private boolean filterEnabled;

    @Override
    public void configureFilter(Session session, Filter filter) {
        // The get on the store returns a pending producerCds override if one exists, consuming it;
        // otherwise it returns the stored default.
        filter.setParameterList(PRODUCER_CDS, (List)getFilterParameters().get(PRODUCER_CDS));
    }

    @Override
    public boolean canBeEnabled() {
        UserProfile currentUser = (UserProfile) CurrentUserServiceImpl.currentUser();
        return canBeEnabled(currentUser);
    }

    /**
     * Checks whether the proper conditions are met in order to enable the filter based on the User Profile provided
     * @param userProfile user profile
     * @return true if the filter can be enabled
     */
    public boolean canBeEnabled(UserProfile userProfile) {
        // The checks run in order, and the first one that matches disables the filter. Example: a
        // corporate-domain user with restrictAccess true skips the corporate check and skips the
        // last check because restricted, so the filter is enabled.
        if(!filterEnabled) {
            return false;
        } else if(userProfile == null) {
            return false;
        } else if(userProfile.isSystemUserInd()) {
            return false;
        } else if(StringUtils.equals("corporate", userProfile.getDomain()) && !isRestricted(userProfile)) {
            return false;
        } else if(!Boolean.TRUE.equals(userProfile.getIsAgent()) && !AGENCY_DOMAIN.equals(userProfile.getDomain()) && !isRestricted(userProfile)) {
            return false;
        }
        return true;
    }

    protected boolean isRestricted(UserProfile profile) {
        // A null restrictAccess counts as unrestricted.
        return profile.getRestrictAccess() != null && profile.getRestrictAccess().booleanValue();
    }


    protected Map<String, Object> getConfiguration(String sqlStatement) {
        UserProfile profile = (UserProfile) CurrentUserServiceImpl.currentUser();
        Map<String, Object> result = new HashMap<>();
        // This get consumes any pending override and otherwise returns the stored default; only
        // when neither exists does the current profile's own location list serve as the start set.
        List<String> assignedAgencies = (List<String>) parameters.get(PRODUCER_CDS);
        if(assignedAgencies == null) {
            assignedAgencies = profile.getProfileAgencyLocations();
        }
        // The result is copied into a new ArrayList so the returned map does not share the list
        // held in the store or the profile.
        result.put(PRODUCER_CDS, new ArrayList<>(loadAdditionalAgencies(profile, assignedAgencies, sqlStatement)));

        return result;
    }

    protected List<String> loadAdditionalAgencies(UserProfile profile, List<String> assignedAgencies, String sqlStatement) {
        // An empty start list is returned unchanged, so the recursive query never runs with an
        // empty IN list.
        if(assignedAgencies.isEmpty()) {
            return assignedAgencies;
        } else if (!isRestricted(profile)) {
            List<String> agencies = queryAgencies(assignedAgencies, sqlStatement);
            if(!agencies.isEmpty()){
                return agencies;
            } else {
                return assignedAgencies;
            }
        }
        return assignedAgencies;
    }

    /**
     * This public descendant expansion skips the restriction check and the empty-list shortcut
     * that loadAdditionalAgencies applies.
     */
    public List<String> queryAgenciesDownwards(List<String> baseAgencies){
        return queryAgencies(baseAgencies, BOB_FULL_TREE_QUERY_DOWNWARDS);
    }

    private List<String> queryAgencies(List<String> assignedAgencies, String sqlStatement) {
        MapSqlParameterSource parameters = new MapSqlParameterSource();
        parameters.addValue(PRODUCER_CDS, assignedAgencies);

        return jdbcTemplate.queryForList(sqlStatement, parameters, String.class);
    }

    /**
     *  Implemented in the way that ensures that the config will be actual all the time
     */
    @Override
    public Map<String, Object> getFilterParameters() {
        // isEmpty sees only defaults, because overrides sit in a separate map, so the expansion
        // runs once per store. Later reads then return the list computed for the user who was
        // current at that moment, until the default is rewritten.
        if (parameters.isEmpty()) {
            UserProfile profile = (UserProfile) CurrentUserServiceImpl.currentUser();
            parameters.putAsDefault(PRODUCER_CDS,
                    loadAdditionalAgencies(profile,
                            profile.getProfileAgencyLocations(),
                            BOB_FULL_TREE_QUERY_DOWNWARDS));
        }
        return parameters;
    }

    @Override
    public List<String> findUserAvailableAgencyCds(UserProfile user) {
        // Restricted users and users with no assigned codes get the profile's own list, not a
        // copy; everyone else goes through loadAdditionalAgencies, which repeats both checks.
        List<String> result = user.getProfileAgencyLocations();
        if(result.isEmpty() || isRestricted(user)){
            return result;
        }
        return loadAdditionalAgencies(user, user.getProfileAgencyLocations(), BOB_FULL_TREE_QUERY_DOWNWARDS);
    }

    /**
     * Overrides map for thread safety reasons
     * @param parameters
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
        // A FilterParameterStore is adopted as is, so it is shared with whoever passed it in. Any
        // other map has its entries written as overrides into the current store, or a new one,
        // after pending overrides are dropped; existing defaults stay.
        if(parameters instanceof FilterParameterStore){
            this.parameters = (FilterParameterStore) parameters;
            return;
        } else if(this.parameters == null){
            LOG.error("Non thread-safe store is configured for BobFilterConfiguration!");
            this.parameters = new FilterParameterStore();
        }
        this.parameters.clear();
        this.parameters.putAll(parameters);
    }

    /**
     * Recursive query implementation to get full valid agency code list of full tree
     * by parent/child values
     * @param filterQuery the recursive query used to load agency codes
     * @return filter parameters
     */
    @Override
    public Map<String, Object> getFilterParameters(String filterQuery) {
        // Unlike the no-argument form, this recomputes the list with the given query on each call
        // and leaves the stored default unchanged.
        return getConfiguration(filterQuery);
    }

    @Override
    public String getName() {
        return BOB_FILTER;
    }

    @Resource(name = "dataSource")
    public void setDataSource(DataSource dataSource) {
        // This replaces any earlier template; queryAgencies needs it set before it runs.
        this.jdbcTemplate =  new NamedParameterJdbcTemplate(dataSource);
    }

    /**
     * Sets the filterEnabled flag for Filter configuration
     * @param filterEnabled filterEnabled flag
     */
    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }
}
