/*
 * Declares customer operations: creating individual and business customers, converting between ids
 * and customer numbers, counting, updating assignments and archive status, reading and editing
 * contacts, suggesting relationships, querying product-owned expiry, and scheduling updates.
 * Methods carrying Spring Security's @Secured require the named authority when method security is
 * enabled. The others declare no such check.
 */
package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.dao.filtering.SortFilter;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;
import com.belvodex.ipb.crm.domain.IndividualCustomer;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.springframework.security.access.annotation.Secured;

@CanInvoke @CanExtend
public interface CustomerManager
{
   @Secured("Create Lead (Customer)")
   IndividualCustomer createIndividualCustomer(String firstName, String lastName);

   void updateArchiveStatus(@Nonnull final Customer customer, boolean archived);

   @Secured("Create Lead (Customer)")
   BusinessCustomer createBusinessCustomer(String name);

   @Secured("Customer Inquiry")
   @Nullable Customer findCustomer(long id);

   @Deprecated
   void adjustCustomerPoliciesQuotesCount(@Nonnull String customerNumber,  int policiesDelta, int quotes);

   @Deprecated
   void updateCustomerPoliciesQuotesCount(@Nonnull String customerNumber, int policies, int quotes);

   @Secured("Customer Update")
   void updateAssignments(@Nonnull String customerNumber, @Nonnull String assignments);

   /**
    * Nonnull list, so an account with no customers yields an empty list, not null.
    */
   @Secured("Customer Inquiry")
   @Nonnull
   List<String> findCustomersNoByAccountId(long accountId);

   /**
    * The number-to-id and id-to-number lookups both return Nullable values, so the caller must
    * handle a miss.
    */
   @Secured("Customer Inquiry")
   @Nullable
   Long getCustomerIdByNumber(@Nonnull String customerNumber);

   @Secured("Customer Inquiry")
   @Nullable
   String getCustomerNumberById(long customerId);

   @Secured("Customer Inquiry")
   @Nullable
   Customer getCustomerByNumber(@Nonnull String customerNumber);

   @Deprecated
   void updateCustomerClaimsCount(@Nonnull String customerNumber, int claims);

   boolean canCreateQuote(@Nonnull Customer customer);

   boolean canCreateCommunication(@Nonnull Customer customer);

   /**
    * Both counts are Nonnull Long. Only the second lets the caller choose whether merged customers
    * are included.
    */
   @Nonnull Long amountOfCustomersWithoutFiltering(Long accountId);

   @Nonnull Long amountOfCustomers(Long accountId, boolean includeMerged);

  @Secured("Customer Update")
    Customer updateCustomer(@Nonnull Customer customer);

   String getDefaultIndividualAddressType();

   String getDefaultBusinessAddressType();

   List<String> getParentCustomerNumbers(@Nonnull Customer customer);

   List<Customer> getSuggestedRelationship(@Nonnull Customer customer);

   void skipRelationship(@Nonnull Customer customer, @Nonnull Customer relatedCustomer);

   List<Customer<?>> getCustomers(Map<String, Object> filterProperties, List<SortFilter> sortProperties, int item);

   List<Customer<?>> getCustomersFilteredByContacts(Map<String, Object> filterProperties, List<SortFilter> sortProperties, int item);

   /**
    * Nonnull, and declared with a wildcard, so an implementation may return a list of any
    * CustomerContactInfo subtype.
    */
   @Nonnull
   List<? extends CustomerContactInfo> getContacts(String customerNumber, ContactMethod contactMethod);

   /**
    * A single contact is addressed by the triple of customer number, ContactMethod and contact id,
    * here and in getContact.
    */
   void deleteContact(String customerNumber, ContactMethod contactMethod, Long contactId);

   boolean isCustomerExists(String customerNumber);

   CustomerContactInfo getContact(String customerNumber, ContactMethod contactMethod, Long contactId);

   void updateContact(CustomerContactInfo contact);

   List<String> getAnonymousCustomerNumbers();

   Customer<?> getCustomerByNumberWithoutFilters(String customerNumber);
   
   List<Long> getProductedOwnedBeforeExpiration(int daysBeforeExpire);
   
   /**
    * CustomerProductOwnedItem is not imported, so it resolves to this package. This per-customer
    * variant returns those items, while the method above takes no customer and returns Long
    * values.
    */
   List<CustomerProductOwnedItem> getProductOwnedBeforeExpiration(Long customerId, int daysBeforeExpire);
   
   void createScheduledUpdate(Customer<?> customer, Date launchDate);

   void archiveMergedCustomer(Customer<?> customer, Customer<?> targetCustomer);
}
