/*
 * Saves a book-of-business hierarchy with AG1-01 under AG1, plus three policies spread over
 * producers and brands. It then enables the Hibernate filters bobFilter and brandFilter on the
 * session behind the EntityManager and checks which policy numbers a query returns. The
 * class-level Transactional rolls everything back.
 */
package com.belvodex.ipb.policy.domain;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.policy.PolicyTests;
import com.belvodex.ipb.security.hibernate.filters.BobHierarchy;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** The data filters on the policy summaries: the book of business and the brands. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class PolicySummaryFiltersTest {

    @PersistenceContext
    private EntityManager entityManager;

    @Test
    public void theFiltersKeepThePoliciesOfTheProducersAndBrandsOfTheUser() {
        entityManager.persist(new BobHierarchy("AG1", null));
        entityManager.persist(new BobHierarchy("AG1-01", "AG1"));
        entityManager.persist(new BobHierarchy("AG2", null));
        saved("P-0501", "AG1-01", "B1");
        saved("P-0502", "AG2", "B1");
        saved("P-0503", "AG1", "B2");
        entityManager.flush();
        Session session = (Session) entityManager.getDelegate();

        // Producer AG1 keeps P-0501 of its child AG1-01 and P-0503 of AG1 itself, and drops P-0502
        // of AG2.
        session.enableFilter("bobFilter").setParameterList("producerCds", Arrays.asList("AG1"));
        assertEquals(Arrays.asList("P-0501", "P-0503"), policyNumbers());
        // bobFilter stays enabled, so both filters apply together. Of P-0501 (B1) and P-0503 (B2),
        // only the B2 policy remains.
        session.enableFilter("brandFilter").setParameterList("accessibleBrands", Arrays.asList("B2"));
        assertEquals(Arrays.asList("P-0503"), policyNumbers());
    }

    private void saved(String policyNumber, String producerCd, String brandCd) {
        PolicyEntity policy = PolicyTests.newPolicy(policyNumber);
        policy.setProducerCd(producerCd);
        policy.setBrandCd(brandCd);
        entityManager.persist(policy);
    }

    @SuppressWarnings("unchecked")
    private List<String> policyNumbers() {
        // The like 'P-05%' limits the results to this test's policies, and the order by fixes the
        // list order for the assertions.
        return entityManager.createQuery("select p.policyNumber from PolicySummary p where p.policyNumber like 'P-05%' order by p.policyNumber")
                .getResultList();
    }
}
