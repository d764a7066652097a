/*
 * Manages customers through JPA, plus a JdbcTemplate that draws customer numbers from a database
 * sequence. setDataSource must run before createIndividualCustomer or createBusinessCustomer.
 * Until it does, jdbcTemplate is null and nextCustomerNumber fails with NullPointerException. The
 * create methods only build the customer objects; updateCustomer writes them to the database. The
 * number-based lookups run list queries and return the first row or null. The class-level
 * @Transactional has no readOnly flag, so proxied calls can write.
 */
package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.NameInfo;
import com.belvodex.ipb.crm.dao.filtering.SortFilter;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerContactInfo;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.services.CustomerManager;
import com.belvodex.ipb.crm.services.CustomerProductOwnedItem;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * Customers kept in the database: creates new customers with the next customer number, saves them and finds them by id or number. Other members are not part of this build.
 */
@Transactional
@CanInvoke
@CanExtend
public class CustomerManagerImpl implements CustomerManager {

    /**
     * The container injects this EntityManager. All lookups and updateCustomer use it.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Null until setDataSource runs. It is used only to read the customer number sequence.
     */
    private JdbcTemplate jdbcTemplate;

    /**
     * The database the customer numbers are drawn from (sequence CRM_CUSTOMER_NUMBER_SEQ, created
     * when missing).
     */
    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
        // This statement runs on every call of setDataSource. IF NOT EXISTS leaves an existing
        // sequence and its current value untouched, so a repeated call does not restart the
        // numbering. Only a newly created sequence starts at 1000001.
        jdbcTemplate.execute("CREATE SEQUENCE IF NOT EXISTS CRM_CUSTOMER_NUMBER_SEQ START WITH 1000001");
    }

    /**
     * "C" followed by the next value of the customer number sequence.
     */
    protected String nextCustomerNumber() {
        // The number is appended in plain decimal without padding. On a new sequence the first
        // call gives "C1000001" and the next gives "C1000002". A sequence value is consumed even
        // when the customer built with it is never saved, so saved numbers can have gaps.
        return "C" + jdbcTemplate.queryForObject("SELECT NEXT VALUE FOR CRM_CUSTOMER_NUMBER_SEQ", Long.class);
    }

    @Override
    public IndividualCustomer createIndividualCustomer(String firstName, String lastName) {
        // The customer receives its number at construction. The names are then set on the name
        // info held by its details. This method does not persist the customer; the caller has to
        // save it, for example through updateCustomer.
        IndividualCustomer customer = new IndividualCustomer(nextCustomerNumber());
        NameInfo name = customer.getDetails().getFirstNameInfo();
        name.setFirstName(firstName);
        name.setLastName(lastName);
        return customer;
    }

    @Override
    public void updateArchiveStatus( final Customer customer, boolean archived) {
        throw new UnsupportedOperationException("CustomerManager.updateArchiveStatus is not part of this build");
    }

    @Override
    public BusinessCustomer createBusinessCustomer(String name) {
        // Like createIndividualCustomer, it takes the next sequence number, stores the name as the
        // legal name on the details, and returns the customer without persisting it.
        BusinessCustomer customer = new BusinessCustomer(nextCustomerNumber());
        customer.getDetails().setLegalName(name);
        return customer;
    }

    @Override
    public Customer findCustomer(long id) {
        // EntityManager.find returns null when no customer has this id. Because the lookup is by
        // the Customer type, the instance returned can be of any mapped subtype.
        return entityManager.find(Customer.class, id);
    }

    @Override
    public void adjustCustomerPoliciesQuotesCount( String customerNumber, int policiesDelta, int quotes) {
        throw new UnsupportedOperationException("CustomerManager.adjustCustomerPoliciesQuotesCount is not part of this build");
    }

    @Override
    public void updateCustomerPoliciesQuotesCount( String customerNumber, int policies, int quotes) {
        throw new UnsupportedOperationException("CustomerManager.updateCustomerPoliciesQuotesCount is not part of this build");
    }

    @Override
    public void updateAssignments( String customerNumber, String assignments) {
        throw new UnsupportedOperationException("CustomerManager.updateAssignments is not part of this build");
    }

    @Override
    public List<String> findCustomersNoByAccountId(long accountId) {
        throw new UnsupportedOperationException("CustomerManager.findCustomersNoByAccountId is not part of this build");
    }

    @Override
    public Long getCustomerIdByNumber( String customerNumber) {
        // A list query is used instead of getSingleResult, so an unknown number returns null
        // instead of throwing NoResultException. Duplicate numbers do not throw either. The query
        // has no ORDER BY, so which duplicate comes first is not defined.
        List<Long> ids = entityManager.createQuery("select c.id from Customer c where c.customerNumber = :number", Long.class)
                .setParameter("number", customerNumber).getResultList();
        return ids.isEmpty() ? null : ids.get(0);
    }

    @Override
    public String getCustomerNumberById(long customerId) {
        // The same list-then-first pattern as the id lookup, keyed on the id. An id with no
        // customer gives null.
        List<String> numbers = entityManager.createQuery("select c.customerNumber from Customer c where c.id = :id", String.class)
                .setParameter("id", customerId).getResultList();
        return numbers.isEmpty() ? null : numbers.get(0);
    }

    @Override
    public Customer getCustomerByNumber( String customerNumber) {
        // Loads the whole entity with the same first-match-or-null rule, so callers must check for
        // null before use.
        List<Customer> customers = entityManager.createQuery("select c from Customer c where c.customerNumber = :number", Customer.class)
                .setParameter("number", customerNumber).getResultList();
        return customers.isEmpty() ? null : customers.get(0);
    }

    @Override
    public void updateCustomerClaimsCount( String customerNumber, int claims) {
        throw new UnsupportedOperationException("CustomerManager.updateCustomerClaimsCount is not part of this build");
    }

    @Override
    public boolean canCreateQuote( Customer customer) {
        throw new UnsupportedOperationException("CustomerManager.canCreateQuote is not part of this build");
    }

    @Override
    public boolean canCreateCommunication( Customer customer) {
        throw new UnsupportedOperationException("CustomerManager.canCreateCommunication is not part of this build");
    }

    @Override
    public Long amountOfCustomersWithoutFiltering(Long accountId) {
        throw new UnsupportedOperationException("CustomerManager.amountOfCustomersWithoutFiltering is not part of this build");
    }

    @Override
    public Long amountOfCustomers(Long accountId, boolean includeMerged) {
        throw new UnsupportedOperationException("CustomerManager.amountOfCustomers is not part of this build");
    }

    @Override
    public Customer updateCustomer( Customer customer) {
        // merge returns the managed instance, and the argument stays detached, so callers must
        // continue with the returned customer. A customer built by createIndividualCustomer is
        // inserted here.
        Customer saved = entityManager.merge(customer);
        // Flushing sends the SQL immediately. Constraint violations, such as a clash on the
        // customer number, therefore surface inside this call instead of at commit.
        entityManager.flush();
        return saved;
    }

    @Override
    public String getDefaultIndividualAddressType() {
        throw new UnsupportedOperationException("CustomerManager.getDefaultIndividualAddressType is not part of this build");
    }

    @Override
    public String getDefaultBusinessAddressType() {
        throw new UnsupportedOperationException("CustomerManager.getDefaultBusinessAddressType is not part of this build");
    }

    @Override
    public List<String> getParentCustomerNumbers( Customer customer) {
        throw new UnsupportedOperationException("CustomerManager.getParentCustomerNumbers is not part of this build");
    }

    @Override
    public List<Customer> getSuggestedRelationship( Customer customer) {
        throw new UnsupportedOperationException("CustomerManager.getSuggestedRelationship is not part of this build");
    }

    @Override
    public void skipRelationship( Customer customer, Customer relatedCustomer) {
        throw new UnsupportedOperationException("CustomerManager.skipRelationship is not part of this build");
    }

    @Override
    public List<Customer<?>> getCustomers(Map<String, Object> filterProperties, List<SortFilter> sortProperties, int item) {
        throw new UnsupportedOperationException("CustomerManager.getCustomers is not part of this build");
    }

    @Override
    public List<Customer<?>> getCustomersFilteredByContacts(Map<String, Object> filterProperties, List<SortFilter> sortProperties, int item) {
        throw new UnsupportedOperationException("CustomerManager.getCustomersFilteredByContacts is not part of this build");
    }

    @Override
    public List<? extends CustomerContactInfo> getContacts(String customerNumber, ContactMethod contactMethod) {
        throw new UnsupportedOperationException("CustomerManager.getContacts is not part of this build");
    }

    @Override
    public void deleteContact(String customerNumber, ContactMethod contactMethod, Long contactId) {
        throw new UnsupportedOperationException("CustomerManager.deleteContact is not part of this build");
    }

    @Override
    public boolean isCustomerExists(String customerNumber) {
        // Relies on getCustomerIdByNumber returning null on a miss. A number shared by several
        // customers still gives true.
        return getCustomerIdByNumber(customerNumber) != null;
    }

    @Override
    public CustomerContactInfo getContact(String customerNumber, ContactMethod contactMethod, Long contactId) {
        throw new UnsupportedOperationException("CustomerManager.getContact is not part of this build");
    }

    @Override
    public void updateContact(CustomerContactInfo contact) {
        throw new UnsupportedOperationException("CustomerManager.updateContact is not part of this build");
    }

    @Override
    public List<String> getAnonymousCustomerNumbers() {
        throw new UnsupportedOperationException("CustomerManager.getAnonymousCustomerNumbers is not part of this build");
    }

    @Override
    public Customer<?> getCustomerByNumberWithoutFilters(String customerNumber) {
        throw new UnsupportedOperationException("CustomerManager.getCustomerByNumberWithoutFilters is not part of this build");
    }

    @Override
    public List<Long> getProductedOwnedBeforeExpiration(int daysBeforeExpire) {
        throw new UnsupportedOperationException("CustomerManager.getProductedOwnedBeforeExpiration is not part of this build");
    }

    @Override
    public List<CustomerProductOwnedItem> getProductOwnedBeforeExpiration(Long customerId, int daysBeforeExpire) {
        throw new UnsupportedOperationException("CustomerManager.getProductOwnedBeforeExpiration is not part of this build");
    }

    @Override
    public void createScheduledUpdate(Customer<?> customer, Date launchDate) {
        throw new UnsupportedOperationException("CustomerManager.createScheduledUpdate is not part of this build");
    }

    @Override
    public void archiveMergedCustomer(Customer<?> customer, Customer<?> targetCustomer) {
        throw new UnsupportedOperationException("CustomerManager.archiveMergedCustomer is not part of this build");
    }
}
