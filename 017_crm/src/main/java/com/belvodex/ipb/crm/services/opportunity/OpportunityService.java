package com.belvodex.ipb.crm.services.opportunity;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.services.CustomerProductOwnedItem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Nullability is declared per method. The single-opportunity finders may return null. Save, both
 * update methods and the list queries are marked non-null, so callers may skip null checks only
 * there.
 */
@CanExtend
@CanInvoke
public interface OpportunityService {

    @Nonnull
    Opportunity save(Opportunity opportunity);

    /**
     * Update opportunity data with change history updating
     */
    @Nonnull
    Opportunity update(Opportunity opportunity);

    /**
     * Update opportunity data without change history updating
     */
    @Nonnull
    Opportunity updateSilently(Opportunity opportunity);

    /**
     * Returns null when nothing matches. The loadFull methods below also load collections, so use
     * this one only when those collections are not needed.
     */
    @Nullable
    Opportunity findByOpportunityId(Long opportunityId);

    /**
     *
     * @param opportunityId
     * @return {@link Opportunity} by complete opportunity id with loaded collections
     */
    @Nullable
    Opportunity loadFullOpportunityById(Long opportunityId);

    /**
     * @param opportunityId
     * @param customerNumber
     * @return {@link Opportunity} by opportunity and customer id's with loaded collections
     */
    @Nullable
    Opportunity loadFullOpportunityByIdAndCustomerNumber(Long opportunityId, String customerNumber);

    /**
     * Never returns null. A customer without opportunities gives a list, not null.
     */
    @Nonnull
    List<Opportunity> getOpportunitiesByCustomerId(Long customerId);

    /**
     * limit caps the result size, as in filter. The result is never null.
     */
    @Nonnull
    List<Opportunity> getOpportunitiesByCustomerNumber(String customerNumber, Map<String, Object> parameters, int limit);

    /**
     * Checks if opportunity can be edited
     *
     * @param opportunity
     * @return true if target opportunity state is not inactive or closed.
     */
    boolean canEdit(Opportunity opportunity);

    /**
     *
     * Load all opportunities that will be closed automatically
     * @param countOfDays is number of days, period of inactivity of opportunity
     * @return opportunities with fully loaded details and partially loaded status change info and note
     */
    @Nonnull
    List<Opportunity> getOpportunitiesForInactivation(Integer countOfDays);

    /**
     * Update opportunity status depending on opportunity data<br>
     * Change opportunity status:
     * from {@link StatusesEnum#ACTIVE} to {@link StatusesEnum#CLOSED} if isExpired.<br>
     * from {@link StatusesEnum#INACTIVE} to {@link StatusesEnum#ACTIVE} if isInactiveOpportunityShouldBeActivated.

     * @param opportunity
     */
    void updateStatus(Opportunity opportunity);

    /**
     * Separate from canEdit. closeOpportunity is to be called from controller level and adds
     * status change info and a note when required.
     */
    boolean canClose(Opportunity opportunity);

    /**
     * Close opportunity and insert Status Change Info and Note if required
     * Should be called from controller level
     */
    Opportunity closeOpportunity(Opportunity opportunity,  String closePurpose, String closeNote);

    /**
     * Update opportunity status (to Quoted if there is not any Quoted opportunity associated with quote) and quote amount
     */
    void updateStatusAfterIssueQuote(String opportunityNumber, BigDecimal premiumAmount);

    /**
     * Find opportunities by customer (customerId can be {@literal null}).
     *
     * @param customerId customer ID (can be {@literal null})
     * @param parameters parameters to obtain result, can include {@link OpportunityQueryParameters}
     * @param orderBy {@link #filter(Map, String, boolean, int)}
     * @param ascending {@link #filter(Map, String, boolean, int)}
     * @param limit {@link #filter(Map, String, boolean, int)}.
     * @return opportunities
     * @see #filter(Map, String, boolean, int)
     */
    List<Opportunity> filter(
            Long customerId, Map<String, Object> parameters, String orderBy, boolean ascending, int limit);

    /**
     * Find opportunities by parameters.
     *
     * @param parameters parameters to obtain result, can include {@link OpportunityQueryParameters}
     * @param orderBy Name of field of {@code Opportunity} class.
     * @param ascending Sorting by ascending. If {@literal false} - descending sorting is used.
     * @param limit Limit of result list.
     * @return opportunities
     * @see #filter(Long, Map, String, boolean, int)
     */
    List<Opportunity> filter(
            Map<String, Object> parameters, String orderBy, boolean ascending, int limit);

    /**
     * Create automatic opportunity for list of customer product item
     * @param customerProductOwnedItems
     */
    void createAutomaticOpportunity(List<CustomerProductOwnedItem> customerProductOwnedItems);
}
