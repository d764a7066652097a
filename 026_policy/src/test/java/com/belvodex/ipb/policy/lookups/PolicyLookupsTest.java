/*
 * Tests the underwriter lookup provider and the policy summary lookup binder from the root
 * context, in a rolled-back transaction. One test stores an Underwriter list with codes for two
 * products, binds a policy of product P1 to an empty lookup value, and expects only P1's code
 * back. The other test passes a lookup value of another class and expects
 * IllegalArgumentException.
 */
package com.belvodex.ipb.policy.lookups;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.base.lookups.LookupBinder;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupList;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.policy.PolicyTests;
import com.belvodex.ipb.policy.domain.PolicyEntity;
import com.belvodex.ipb.product.lookups.ProductCodeLookupValue;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** The "Underwriter" and "Broker" lookups of a policy summary: the codes of the policy's product. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class PolicyLookupsTest {

    @PersistenceContext
    private EntityManager entityManager;

    @Autowired
    @Qualifier("underwriterCodeLookupValueProvider")
    private LookupProvider underwriterProvider;

    @Autowired
    @Qualifier("policySummaryLookupBinder")
    private LookupBinder binder;

    @Test
    public void theUnderwritersOfThePolicysProductAreLookedUp() {
        LookupList list = new LookupList();
        list.setLookupName("Underwriter");
        list.getLookupValues().add(underwriter("U1", "P1"));
        list.getLookupValues().add(underwriter("U2", "P2"));
        // Each value is persisted by the underwriter helper before it is added, and the list is
        // persisted after both.
        entityManager.persist(list);
        PolicyEntity policy = PolicyTests.newPolicy("P-0100");
        policy.setProductCd("P1");
        LookupContext context = new LookupContext();
        context.setLookupName("Underwriter");

        UnderwriterCodeLookupValue lookupValue = new UnderwriterCodeLookupValue();
        // The binder fills lookupValue from the policy, and the provider filters with it, so
        // product P1 keeps U1 and drops U2, which belongs to P2.
        binder.bindValuesTo(lookupValue, context, policy);
        List<?> values = underwriterProvider.getValues(lookupValue, context);

        assertEquals(1, values.size());
        assertEquals("U1", ((CodeValue) values.get(0)).getCode());
    }

    @Test(expected = IllegalArgumentException.class)
    public void theUnderwriterLookupRejectsAnotherKindOfLookupValue() {
        // A ProductCodeLookupValue is not an UnderwriterCodeLookupValue, so the provider throws
        // IllegalArgumentException.
        underwriterProvider.getValues(new ProductCodeLookupValue(), new LookupContext());
    }

    /**
     * Uses the same string as code and value and ties the value to one product code.
     */
    private UnderwriterCodeLookupValue underwriter(String code, String productCd) {
        UnderwriterCodeLookupValue value = new UnderwriterCodeLookupValue();
        value.setCode(code);
        value.setValue(code);
        value.setProductCd(productCd);
        entityManager.persist(value);
        return value;
    }
}
