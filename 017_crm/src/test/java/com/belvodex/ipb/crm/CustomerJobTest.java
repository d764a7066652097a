/*
 * Exercises CustomerManager from end to end: it creates an individual customer and a business
 * customer, checks the rating rule of CustomerGroup with the "crmValidator" bean, saves each
 * customer and reads it back by number. signIn and signOut bracket each test with an
 * authentication that carries the create, update and inquiry privileges. Unlike the other CRM
 * tests, this class is not @Transactional, so the test framework does not roll back what the
 * manager saves; @DirtiesContext discards the context after the class. A second test checks that
 * customer setters fire property-change events.
 */
package com.belvodex.ipb.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.crm.domain.BusinessCustomer;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerTypeChecker;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.services.CustomerManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Customers created, validated, saved and found again through the started context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@DirtiesContext
public class CustomerJobTest {

    @Autowired
    private CustomerManager customerManager;

    @Autowired
    @Qualifier("crmValidator")
    private Validator validator;

    @Before
    public void signIn() {
        // Set before each test on this thread; signOut clears it so it does not reach other test
        // classes.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("crm", "crm",
                CrmPrivileges.CUSTOMER_CREATE, CrmPrivileges.CUSTOMER_UPDATE, CrmPrivileges.CUSTOMER_INQUIRY));
    }

    @After
    public void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    public void individualAndBusinessCustomersAreCreatedValidatedSavedAndFound() {
        IndividualCustomer individual = customerManager.createIndividualCustomer("Ann", "Lee");
        BusinessCustomer business = customerManager.createBusinessCustomer("Acme Bakery");
        // Both kinds of customer go through the same steps by way of the common Customer type.
        for (Customer<?> customer : new Customer<?>[] {individual, business}) {
            customer.setSource("WEB");
            // Rating is cleared while source is set, and exactly one violation is expected, so
            // everything else the manager created already satisfies CustomerGroup.
            customer.setRating(null);
            Set<ConstraintViolation<Customer<?>>> violations = validator.validate(customer, CustomerGroup.class);
            assertEquals(1, violations.size());
            assertEquals("Rating is required.", violations.iterator().next().getMessage());
            customer.setRating("HOT");
            assertTrue(validator.validate(customer, CustomerGroup.class).isEmpty());
            // The customer is saved only after it validates with no violations.
            customerManager.updateCustomer(customer);
        }

        // Read back by the number the manager assigned; the expected display value is first plus
        // last name for the individual and the name for the business.
        Customer<?> foundIndividual = customerManager.getCustomerByNumber(individual.getCustomerNumber());
        assertTrue(CustomerTypeChecker.isIndividual(foundIndividual));
        assertEquals("Ann Lee", foundIndividual.getDisplayValue());
        Customer<?> foundBusiness = customerManager.getCustomerByNumber(business.getCustomerNumber());
        assertTrue(CustomerTypeChecker.isBusiness(foundBusiness));
        assertEquals("Acme Bakery", foundBusiness.getDisplayValue());
        assertEquals("HOT", foundBusiness.getRating());
        assertTrue(customerManager.isCustomerExists(business.getCustomerNumber()));
    }

    /** The woven setters of Customer report each change, with the old value, to its listeners. */
    @Test
    public void customerSettersReportTheirChanges() {
        IndividualCustomer customer = new IndividualCustomer("C-1");
        // COLD is set before the listener is added, so only the later changes are recorded and the
        // first event carries COLD as its old value.
        customer.setRating("COLD");
        final List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
        customer.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                events.add(event);
            }
        });
        customer.setRating("HOT");
        // Events arrive in call order: rating first, creditScore second.
        customer.setCreditScore(700L);
        assertEquals("rating", events.get(0).getPropertyName());
        assertEquals("COLD", events.get(0).getOldValue());
        assertEquals("HOT", events.get(0).getNewValue());
        assertEquals("creditScore", events.get(1).getPropertyName());
        assertEquals(Long.valueOf(700L), customer.getCreditScore());
    }
}
