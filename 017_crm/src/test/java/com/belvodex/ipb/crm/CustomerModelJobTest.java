/*
 * Stores CRM domain objects with the JPA entity manager, then flushes and clears the persistence
 * context before reading them back, so each assertion sees what came from the database rather than
 * cached instances. customer and person build customers with a fresh number and one assignment to
 * a given producer code, which the book-of-business test filters on. The tests cover account
 * naming with Hibernate session filters, contact lists with their primary entries, group
 * participation, and leads with import errors. @Transactional rolls back each test, and
 * @DirtiesContext discards the context after the class.
 */
package com.belvodex.ipb.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.AssignmentInfo;
import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.domain.CustomerAccountContact;
import com.belvodex.ipb.crm.domain.CustomerContactFactory;
import com.belvodex.ipb.crm.domain.CustomerTypeChecker;
import com.belvodex.ipb.crm.domain.EmailInfo;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.PhoneInfo;
import com.belvodex.ipb.crm.domain.groupbenefits.EmploymentDetails;
import com.belvodex.ipb.crm.domain.groupbenefits.ParticipationDetailsStatus;
import com.belvodex.ipb.crm.domain.imports.LeadImportError;
import com.belvodex.ipb.crm.domain.imports.LeadImportErrorDetails;
import com.belvodex.ipb.crm.domain.lead.IndividualLead;
import com.belvodex.ipb.crm.domain.lead.LeadStatus;
import com.belvodex.ipb.crm.utils.CustomerContactUtils;
import com.belvodex.ipb.crm.utils.CustomerPredicateFactory;
import com.belvodex.ipb.security.hibernate.filters.BobHierarchy;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** The customer model stored and read back through the started context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@DirtiesContext
@Transactional
public class CustomerModelJobTest {

    @PersistenceContext
    private EntityManager entityManager;

    @Autowired
    private CustomerContactFactory contactFactory;

    @Autowired
    private CustomerPredicateFactory predicates;

    /**
     * Counter appended to generated customer numbers; JUnit makes a new instance for each test, so
     * it restarts at 0 in every test.
     */
    private int number;

    /**
     * The number is "T", then the nanosecond clock modulo 1,000,000,000, then the counter; for
     * example, clock remainder 123456789 and counter 0 give "T1234567890". The counter separates
     * two customers made at the same clock reading. The method then adds an assignment whose
     * target location is producerCd and returns the same instance, typed as it was passed in.
     */
    private <C extends Customer<?>> C customer(C customer, String producerCd) {
        customer.setCustomerNumber("T" + System.nanoTime() % 1000000000 + number++);
        AssignmentInfo assignment = new AssignmentInfo();
        assignment.setToLocationId(producerCd);
        customer.getAssignments().add(assignment);
        return customer;
    }

    /**
     * An individual whose first and last name are held in its details' first-name info, assigned
     * to producerCd.
     */
    private IndividualCustomer person(String first, String last, String producerCd) {
        IndividualCustomer person = customer(new IndividualCustomer(), producerCd);
        person.getDetails().getFirstNameInfo().setFirstName(first);
        person.getDetails().getFirstNameInfo().setLastName(last);
        return person;
    }

    /** An account names itself after its customers; the book-of-business filters hide other producers' data. */
    @Test
    public void accountIsNamedAfterItsCustomersAndFilteredByBookOfBusiness() {
        // IF NOT EXISTS lets this statement run whether or not the schema already has the table.
        entityManager.createNativeQuery("CREATE TABLE IF NOT EXISTS PolicySummary (producerCd VARCHAR(50), customerNumber VARCHAR(20))")
                .executeUpdate();
        // merge rather than persist, so an existing producer row with the same key is updated
        // instead of raising an error.
        entityManager.merge(new BobHierarchy("P1", null));
        entityManager.merge(new BobHierarchy("P2", null));
        CustomerAccount account = new CustomerAccount();
        account.setAccountNumber("A" + System.nanoTime() % 1000000000);
        // Ann is assigned to P1 and Bob to P2, so each of the filters below can hide one of them.
        account.getCustomers().add(person("Ann", "Lee", "P1"));
        account.getCustomers().add(person("Bob", "Ray", "P2"));
        // The customers are persisted before the account that lists them.
        for (Customer<?> customer : account.getCustomers()) {
            entityManager.persist(customer);
        }
        entityManager.persist(account);
        // The default name is expected from the first customer, Ann, alone.
        assertEquals("Ann Lee", account.getDefaultAccountName());
        CustomerAccountContact contact = new CustomerAccountContact();
        // Two blank contacts count as duplicates, so areContactsUnique returns false.
        account.getContactDetail().getContacts().addAll(Arrays.asList(contact, new CustomerAccountContact()));
        assertFalse(account.areContactsUnique());
        // Flushing writes the rows and clearing detaches them; without the clear, the query below
        // could return the cached account with both customers, and the filters would show no
        // effect.
        entityManager.flush();
        entityManager.clear();

        Session session = (Session) entityManager.getDelegate();
        // The filters are enabled on the underlying Hibernate session, so they apply to the
        // queries that follow.
        session.enableFilter("crmCustomerBobFilter").setParameterList("producerCds", Arrays.asList("P1"));
        session.enableFilter("crmAccountBobFilter").setParameterList("producerCds", Arrays.asList("P2"));
        // With customers filtered to P1 and accounts to P2, the account is still found but only
        // Ann remains among its customers, and the default name follows from her.
        CustomerAccount found = entityManager.createQuery("select a from CustomerAccount a where a.accountNumber = :n",
                CustomerAccount.class).setParameter("n", account.getAccountNumber()).getSingleResult();
        assertEquals(1, found.getCustomersCount());
        assertEquals("Ann Lee", found.getDefaultAccountName());
        // Enabling the account filter again with P3 replaces P2, so no account matches and the
        // result is empty.
        session.enableFilter("crmAccountBobFilter").setParameterList("producerCds", Arrays.asList("P3"));
        assertTrue(entityManager.createQuery("select a from CustomerAccount a where a.accountNumber = :n")
                .setParameter("n", account.getAccountNumber()).getResultList().isEmpty());
    }

    /** Contacts of every kind are stored with the customer and come back in their own lists, with their primary ones. */
    @Test
    public void contactsAreStoredAndThePrimaryOnesFound() {
        BusinessCustomer business = customer(new BusinessCustomer(), "P1");
        business.getDetails().setLegalName("Acme");
        // The contact objects come from the factory bean rather than from constructors.
        PhoneInfo phone = contactFactory.createPhoneInfo();
        phone.setType("BUS");
        phone.getPhone().setPhoneNumber("5550100");
        phone.setPhoneExtension("12");
        phone.getPreferredDaysToContact().add("MON");
        EmailInfo other = contactFactory.createEmailInfo();
        other.setEmailId("other@acme.test");
        // Only this email is marked preferred, and getPrimaryEmail returns it after the reload
        // even though the other email was added first.
        EmailInfo preferred = contactFactory.createEmailInfo();
        preferred.setEmailId("sales@acme.test");
        preferred.setPreferredInd(true);
        business.getCommunicationInfo().getPhones().add(phone);
        business.getCommunicationInfo().getEmails().addAll(Arrays.asList(other, preferred));
        AddressEntity address = contactFactory.createAddressEntity();
        address.getAddress().setCity("Springfield");
        business.getCommunicationInfo().getAddressInfos().add(address);
        entityManager.persist(business);
        entityManager.flush();
        entityManager.clear();

        // Found by id through the base Customer class.
        Customer<?> found = entityManager.find(Customer.class, business.getId());
        assertEquals(2, found.getEmails().size());
        assertEquals("Springfield", CustomerContactUtils.getAddress(found).getCity());
        assertEquals("sales@acme.test", CustomerContactUtils.getPrimaryEmail(found).getEmailId());
        PhoneInfo foundPhone = CustomerContactUtils.getPrimaryPhone(found);
        // getValue returns the number set through getPhone, and the extension and preferred days
        // are stored and read back as well.
        assertEquals("5550100", foundPhone.getValue());
        assertEquals("12", foundPhone.getPhoneExtension());
        assertTrue(foundPhone.getPreferredDaysToContact().contains("MON"));
    }

    /** An employee participation makes the individual a group participant. */
    @Test
    public void participationMakesTheIndividualAParticipant() {
        BusinessCustomer sponsor = customer(new BusinessCustomer(), "P1");
        // isGroupSponsor later reports this flag on the reloaded sponsor.
        sponsor.setGroupSponsorInd(true);
        IndividualCustomer employee = person("Eve", "Ng", "P1");
        EmploymentDetails employment = new EmploymentDetails();
        employment.setSponsor(sponsor);
        employment.setParticipant(employee);
        // The participation is added to the employee's own list as well as pointing at the
        // employee, and the sponsor is persisted first.
        employee.getParticipationDetails().add(employment);
        entityManager.persist(sponsor);
        entityManager.persist(employee);
        entityManager.flush();
        entityManager.clear();

        IndividualCustomer found = entityManager.find(IndividualCustomer.class, employee.getId());
        assertTrue(CustomerTypeChecker.isGroupParticipant(found));
        assertTrue(predicates.isEmployeeParticipant().apply(found));
        assertFalse(predicates.isStudentParticipant().apply(found));
        assertTrue(CustomerTypeChecker.isGroupSponsor(found.getParticipationDetails().get(0).getSponsor()));
        // Changing only the status, with no flush, is enough to make isGroupParticipant return
        // false, so that check reads the in-memory status.
        found.getParticipationDetails().get(0).setStatus(ParticipationDetailsStatus.REMOVED_FROM_GROUP);
        assertFalse(CustomerTypeChecker.isGroupParticipant(found));
        // The sponsor was given no division setting, and the predicate reports false for it.
        assertFalse(predicates.isDivisionsEnabled().apply(sponsor));
    }

    /** A lead is stored as a lead, and an import error lists the customers it duplicates. */
    @Test
    public void leadAndImportErrorAreStored() {
        IndividualLead lead = customer(new IndividualLead(), "P1");
        // Uses the first declared LeadStatus constant.
        lead.updateLeadStatus(LeadStatus.values()[0]);
        entityManager.persist(lead);
        LeadImportError error = new LeadImportError();
        error.setErrorType(LeadImportError.ErrorType.DUPLICATES_FOUND);
        error.setFailedLead(lead);
        // The error is persisted before its detail rows, each of which points back at it.
        entityManager.persist(error);
        for (String duplicate : new String[] {"C1", "C2"}) {
            LeadImportErrorDetails details = new LeadImportErrorDetails();
            details.setImportError(error);
            details.setDuplicateCustomerNumber(duplicate);
            entityManager.persist(details);
        }
        entityManager.flush();
        entityManager.clear();

        // Queried through the base Customer entity, the lead comes back as an IndividualLead.
        List<Customer> leads = entityManager.createQuery("select c from Customer c where c.id = :id", Customer.class)
                .setParameter("id", lead.getId()).getResultList();
        assertTrue(CustomerTypeChecker.isIndividualLead(leads.get(0)));
        assertTrue(predicates.isLead().apply(leads.get(0)));
        // The duplicate customer numbers are joined with ", " in the order C1, C2.
        assertEquals("C1, C2", entityManager.find(LeadImportError.class, error.getId()).getPotentialDuplicatesAsString());
    }
}
