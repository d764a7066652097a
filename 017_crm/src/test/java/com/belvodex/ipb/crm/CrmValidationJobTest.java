/*
 * Runs the CRM bean-validation constraints through the "crmValidator" bean of the Spring context
 * and checks the exact messages that each invalid object produces. Each test builds domain
 * objects, sometimes stores related objects through the entity manager or the CRM services, then
 * validates against one constraint group through messages and compares the sorted message set.
 * Because the class is @Transactional, each test's writes are rolled back when it ends, and
 * @DirtiesContext discards the context after the class. The communication test sets an
 * authentication, and signOut removes it afterwards.
 */
package com.belvodex.ipb.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.crm.domain.BusinessDetails;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.domain.CustomerAccountGroup;
import com.belvodex.ipb.crm.domain.GenericRelationship;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.MajorAccount;
import com.belvodex.ipb.crm.domain.SchedulingContactInfo;
import com.belvodex.ipb.crm.domain.communication.CommunicationActivity;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.domain.validation.SicNaicsGroup;
import com.belvodex.ipb.crm.domain.validation.group.CustomerGroup;
import com.belvodex.ipb.crm.domain.validation.group.MajorAccountGroup;
import com.belvodex.ipb.crm.domain.validation.group.SicCodeGroup;
import com.belvodex.ipb.crm.domain.validation.group.ValidCommunicationActivityWithAssignedReferenceGroup;
import com.belvodex.ipb.crm.services.MajorAccountService;
import com.belvodex.ipb.crm.services.opportunity.OpportunityService;
import com.belvodex.ipb.policy.PolicyTests;
import com.belvodex.ipb.policy.domain.PolicyEntity;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** The CRM constraints through the CRM validator of the started context. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@DirtiesContext
@Transactional
public class CrmValidationJobTest {

    /**
     * The qualifier binds the bean named crmValidator, so every assertion here goes through the
     * CRM validator.
     */
    @Autowired
    @Qualifier("crmValidator")
    private Validator validator;

    @Autowired
    private MajorAccountService majorAccountService;

    @Autowired
    private OpportunityService opportunityService;

    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Puts the messages of all violations for the given groups into a TreeSet, so the result is
     * sorted, repeated messages collapse to one, and it compares equal to a TreeSet of expected
     * text whatever order the validator reports them in. An empty groups array makes the validator
     * check the Default group, and no violations give an empty set.
     */
    private <T> Set<String> messages(T object, Class<?>... groups) {
        Set<String> messages = new TreeSet<String>();
        for (ConstraintViolation<T> violation : validator.validate(object, groups)) {
            messages.add(violation.getMessage());
        }
        return messages;
    }

    /** Account, contact period and relationship constraints report their messages. */
    @Test
    public void genericAndContactConstraintsReportTheirMessages() {
        CustomerAccount account = new CustomerAccount();
        // The name is a single space, not null, so the expected "required" message shows that a
        // blank name counts as missing.
        account.setAccountName(" ");
        account.setSpecialHandlingInd("N");
        account.setConfidentialInd(false);
        CustomerAccountGroup group = new CustomerAccountGroup();
        // These are two separate group objects that share id 7, and the duplicate message expected
        // below shows that groups are compared by id, not by instance.
        group.setId(7L);
        CustomerAccountGroup same = new CustomerAccountGroup();
        same.setId(7L);
        account.setAccountGroups(new ArrayList<CustomerAccountGroup>(Arrays.asList(group, same)));
        // The validation group is named with its full package because the imported domain class
        // already takes the simple name CustomerAccountGroup.
        assertEquals(new TreeSet<String>(Arrays.asList("Account name is required.", "An account group is listed more than once.")),
                messages(account, com.belvodex.ipb.crm.domain.validation.group.CustomerAccountGroup.class));

        SchedulingContactInfo period = new SchedulingContactInfo();
        // 86400000 ms is one day, so effectiveFrom falls ten days after the epoch while
        // effectiveTo is the epoch itself, which puts from after to. No groups are passed, so this
        // check runs in the Default group.
        period.setEffectiveFrom(new Date(86400000L * 10));
        period.setEffectiveTo(new Date(0));
        assertEquals(new TreeSet<String>(Arrays.asList("The effective from date may not be after the effective to date.")),
                messages(period));

        IndividualCustomer customer = new IndividualCustomer("C-SELF");
        // Source and rating are filled so that the self-relation is the only violation expected in
        // CustomerGroup; CustomerJobTest shows that a missing rating adds its own message.
        customer.setSource("WEB");
        customer.setRating("HOT");
        GenericRelationship relationship = new GenericRelationship();
        // The relationship points back at the customer that owns it.
        relationship.setRelationshipCustomer(customer);
        customer.addGenericRelationship(relationship);
        assertEquals(new TreeSet<String>(Arrays.asList("A customer cannot be related to itself.")), messages(customer, CustomerGroup.class));
    }

    /** SIC codes are checked against the SICCode lookup; a business needs a SIC or NAICS code. */
    @Test
    public void sicAndNaicsCodesAreCheckedAgainstTheLookups() {
        BusinessDetails details = new BusinessDetails();
        // 2011 passes and 9999 fails, so SicCodeGroup checks the value against the SICCode lookup
        // data in the context's store.
        details.setSicCode("2011");
        assertTrue(messages(details, SicCodeGroup.class).isEmpty());
        details.setSicCode("9999");
        assertEquals(new TreeSet<String>(Arrays.asList("Unknown SIC code.")), messages(details, SicCodeGroup.class));
        // With the SIC code cleared and no NAICS code ever set, the SicNaicsGroup rule fails;
        // SicCodeGroup is not asked here.
        details.setSicCode(null);
        assertEquals(new TreeSet<String>(Arrays.asList("A SIC code or a NAICS code is required.")), messages(details, SicNaicsGroup.class));
    }

    /**
     * Clears the thread's security context after every test, so the authentication set in
     * communicationReferenceMustExist does not carry over to later tests on the same thread.
     */
    @After
    public void signOut() {
        SecurityContextHolder.clearContext();
    }

    /**
     * Validates a bare communication with only the customer number, entity type code and reference
     * id set, and returns true when the assigned-reference group finds no violation.
     * String.valueOf lets callers pass ids that are not strings, such as the opportunity id; a
     * null id would become the text "null".
     */
    private boolean refers(String customerNumber, String entityTypeCd, Object entityReferenceId) {
        CommunicationActivity communication = new CommunicationActivity();
        communication.setCustomerNumber(customerNumber);
        communication.setEntityTypeCd(entityTypeCd);
        communication.setEntityReferenceId(String.valueOf(entityReferenceId));
        return messages(communication, ValidCommunicationActivityWithAssignedReferenceGroup.class).isEmpty();
    }

    /** A communication may refer only to an entity that exists: a customer, or a quote, opportunity, claim or billing account of its customer. */
    @Test
    public void communicationReferenceMustExist() {
        IndividualCustomer customer = new IndividualCustomer("C-REF");
        // The customer and a quote for it are written before the checks, so the CUSTOMER and QUOTE
        // references below name stored rows.
        entityManager.persist(customer);
        PolicyEntity quote = PolicyTests.newPolicy("QT-1");
        quote.setCustomerNumber("C-REF");
        // Marked as a quote transaction; below, the same number asked for as a POLICY is refused.
        quote.setTxType(PolicyTransactionType.quote);
        entityManager.persist(quote);
        Opportunity opportunity = new Opportunity();
        opportunity.setCustomer(customer);
        opportunityService.save(opportunity);
        // The authentication is set only after the saves, so every reference check runs as user
        // crm with just the customer inquiry privilege.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("crm", "crm", CrmPrivileges.CUSTOMER_INQUIRY));
        assertTrue(refers("C-REF", "CUSTOMER", "C-REF"));
        assertTrue(refers("C-REF", "QUOTE", "QT-1"));
        // The same quote under another customer number is refused, so a quote counts only for the
        // customer it was stored under.
        assertFalse(refers("C-OTHER", "QUOTE", "QT-1"));
        assertFalse(refers("C-REF", "POLICY", "QT-1"));
        // The id is read from the instance that was passed to save, after it was saved.
        assertTrue(refers("C-REF", "OPPORTUNITY", opportunity.getOpportunityId()));
        // This test never creates these claim and billing numbers, so these checks depend on
        // records the context's store already holds; each pair shows one reference accepted and
        // one refused.
        assertTrue(refers("C1000001", "CLAIM", "CL-1000001-2"));
        assertFalse(refers("C1000001", "CLAIM", "CL-1000002-1"));
        assertTrue(refers("C1000002", "BILLING", "BA-1000002"));
        assertFalse(refers("C1000002", "BILLING", "BA-1000001"));
        // Built by hand rather than through refers so that the message itself, not just whether
        // one exists, can be asserted.
        CommunicationActivity communication = new CommunicationActivity();
        communication.setCustomerNumber("C-REF");
        communication.setEntityTypeCd("CUSTOMER");
        communication.setEntityReferenceId("C-NONE");
        assertEquals(new TreeSet<String>(Arrays.asList("The entity the communication refers to does not exist.")),
                messages(communication, ValidCommunicationActivityWithAssignedReferenceGroup.class));
    }

    /** A second major account with a taken account id is refused. */
    @Test
    public void majorAccountIdIsUnique() {
        MajorAccount first = new MajorAccount();
        first.setAccountId("MA-1");
        // The result of saveOrUpdate replaces first, so the instance validated next is the one the
        // service returns.
        first = majorAccountService.saveOrUpdate(first);
        // The saved account validates with no violations, so the uniqueness check does not count
        // the account against itself.
        assertTrue(messages(first, MajorAccountGroup.class).isEmpty());
        MajorAccount second = new MajorAccount();
        second.setAccountId("MA-1");
        // An unsaved account that reuses MA-1 is refused with the uniqueness message.
        assertEquals(new TreeSet<String>(Arrays.asList("Another major account has this account id.")),
                messages(second, MajorAccountGroup.class));
    }
}
