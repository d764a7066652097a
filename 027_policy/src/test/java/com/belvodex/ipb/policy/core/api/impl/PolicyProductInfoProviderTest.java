/*
 * Checks that the provider reads a policy's product code, line of business and product version
 * from the policy saved under that number, and gives null for a number with no saved policy. The
 * test runs in a Spring test context, and the class-level transaction is rolled back after the
 * test.
 */
package com.belvodex.ipb.policy.core.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvodex.ipb.policy.PolicyTests;
import com.belvodex.ipb.policy.domain.PolicyEntity;
import com.belvodex.ipb.policy.dto.product.PolicyProductInfo;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** The product of a policy number, from its saved policy. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class PolicyProductInfoProviderTest {

    @PersistenceContext
    private EntityManager entityManager;

    @Autowired
    private PolicyProductInfoProvider provider;

    @Test
    public void theProductOfAPolicyNumberIsResolvedFromItsPolicy() {
        PolicyEntity policy = PolicyTests.newPolicy("P-0300");
        policy.setProductCd("AUTO");
        policy.setLOB("Personal");
        policy.setProductVersion(2.0);
        entityManager.persist(policy);

        PolicyProductInfo info = provider.resolveProductInfo("P-0300");

        assertEquals("AUTO", info.getProductCd());
        assertEquals("Personal", info.getLOB());
        // The version was set as 2.0, so the expected value is Double.valueOf(2.0).
        assertEquals(Double.valueOf(2.0), info.getProductVersion());
        // No policy was saved under P-0399, so the lookup must give null rather than throw.
        assertNull(provider.resolveProductInfo("P-0399"));
    }
}
