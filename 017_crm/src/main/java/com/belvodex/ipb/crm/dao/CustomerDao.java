package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.crm.CustomerInfo;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.crm.dao.filtering.QueryBuilder;
import com.belvodex.ipb.crm.dao.filtering.SortFilter;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccountContact;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;
import com.belvodex.ipb.crm.search.CustomerSearchResultDTO;
import com.belvodex.ipb.crm.services.CustomerProductOwnedItem;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data access for Customer entities, plus contact lookups and product-owned queries.
 */
@CanExtend
@CanInvoke
public interface CustomerDao extends GenericDAO<Customer, Long> {

    /**
     * Returns null when no customer has this number. The number must be non-null.
     */
    @Nullable
    Customer getCustomerByNumber(@Nonnull String number);

    /**
     * Returns null when no customer matches.
     */
    @Nullable
    EntityRef getCustomerEntityInfoByNumber(@Nonnull String customerNumber);

    @Nullable
    EntityRef getCustomerEntityInfoById(Long customerId);

    /**
     * Never returns null. The customer must be non-null.
     */
    @Nonnull
    List<Customer> findDuplicateCustomersByDefaultCriteria(@Nonnull Customer customer);

    /**
     * Never returns null.
     */
    @Nonnull
    List<String> findCustomersNoByAccountId(long accountId);

    /**
     * Returns null when no customer has this number.
     */
    @Nullable
    Long getCustomerIdByNumber(@Nonnull String number);

    /**
     * Returns null when no customer has this id.
     */
    @Nullable
    String getCustomerNumberById(long id);

    /**
     * Never returns null. The ids collection must be non-null.
     */
    @Nonnull
    Collection<Customer> findAll(@Nonnull Collection<Long> ids);

    /**
     * Never returns null. The customer number must be non-null.
     */
    @Nonnull
    List<CustomerAccountContact> checkIfCustomerIsConfidential(@Nonnull String customerNumber);

    /**
     * Unlike most methods here, the result carries no nullability annotation.
     */
    Customer convertLeadToCustomer(@Nonnull Customer customer);

    /**
     * Never returns null. The overload below adds an explicit includeInactive switch.
     */
    @Nonnull
    Long getCustomerCountByAccountId(@Nonnull Long accountId);

    @Nonnull
    Long getCustomerCountByAccountId(@Nonnull Long accountId, boolean includeInactive);

    /**
     * Never returns null.
     */
    @Nonnull
    List<CustomerSearchResultDTO> filter(Map<String, Object> filter, int maxResults);

    /**
     * Returns a raw List, so the element type depends on the projection rules. Both the query
     * builder and the projection rules must be non-null.
     */
    @Nonnull
    List filter(@Nonnull QueryBuilder queryBuilder, @Nonnull Map<String, Object> projectionRules, int maxResults);

    List<String> getParentCustomerNumbers(@Nonnull Customer customer);

    /**
     * For the given customer search suggested relationships.
     *
     * @param customer to search for
     * @return list of suggestedRelationships customers
     */
    List<Customer> findSuggestedRelationships(@Nonnull Customer customer);

    List<CustomerInfo> findCustomerInfos(Set<String> customerNumbers);

    /**
     * Get customers using sort and grid filters.
     *
     * @param gridFilters a map with filtering rules
     * @param sortFilters   a list with sorting rules
     * @param maxResult   max results number
     * @return a list of customers
     */
    @Nonnull
    List<Customer<?>> filterCustomers(Map<String, Object> gridFilters, List<SortFilter> sortFilters, int maxResult);

    /**
     * Get customers with their contacts using sort and grid filters.
     *
     * @param gridFilters a map with filtering rules
     * @param sortFilters   a list with sorting rules
     * @param maxResult   max results number
     * @return a list of customers
     */
    @Nonnull
    List<Customer<?>> filterCustomersWithContacts(Map<String, Object> gridFilters, List<SortFilter> sortFilters, int maxResult);

    /**
     * Never returns null. The contacts returned are of the type matching the contact method.
     */
    @Nonnull
    List<? extends CustomerContactInfo> getContacts(String customerNumber, ContactMethod contactMethod);

    /**
     * A contact is identified by customer number, contact method and contact id together.
     */
    void deleteContact(String customerNumber, ContactMethod contactMethod, Long contactId);

    /**
     * A contact is identified by the same three keys as in deleteContact.
     */
    CustomerContactInfo getContact(String customerNumber, ContactMethod contactMethod, Long contactId);

    void updateContact(CustomerContactInfo customerContactInfo);

    /**
     * Sets absolute counts, while the adjust method below applies deltas. Both are deprecated.
     */
    @Deprecated
    void updateCustomerPoliciesQuotesCount(@Nonnull String customerNumber, int policiesCount, int quotesCount);

    /**
     * Counts are changed by the given deltas rather than replaced.
     */
    @Deprecated
    void adjustCustomerPoliciesQuotesCount(@Nonnull String customerNumber, int policiesCountDelta, int quotesCountDelta);

    /**
     * Retrieves customer numbers of anonymized customers
     * @return list of customer numbers
     */
    List<String> getAnonymousCustomerNumbers();
    
    /**
     * Returns specific customer without BoB & BoE filtering
     */
    Customer<?> getCustomerByNumberWithoutFilters(String customerNumber);
    
    /**
     * Get all ID of customers that have policies affected by event
     * @param eventStartTime
     * @param eventEndTime
     * @return CustomerId list
     */
    List<Long> getProductOwnedBetween(Date eventStartTime, Date eventEndTime);

    /**
     * Get products owned by requested customer that is affected by event
     * @param customerId
     * @param eventStartTime
     * @param eventEndTime
     */
    List<CustomerProductOwnedItem> getProductOwnedBetween(Long customerId, Date eventStartTime, Date eventEndTime);

}
