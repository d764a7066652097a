/*
 * Builds an AbstractPolicyProcessEvent on test policy P-0400. It checks that the business
 * context's EntityRef has type Policy, the policy number as its reference, and C-P-0400 under the
 * CUSTOMER_NUMBER property.
 */
package com.belvodex.ipb.policy.events;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.base.datatypes.BaseEntityProperties;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.policy.PolicyTests;

import org.junit.Test;

/** The business context of a policy process event refers to its policy. */
public class AbstractPolicyProcessEventTest {

    @Test
    public void theEntityRefOfTheEventCarriesThePolicyAndItsCustomer() {
        AbstractPolicyProcessEvent event = new AbstractPolicyProcessEvent(PolicyTests.newPolicy("P-0400"));
        EntityRef entityRef = (EntityRef) event.getBusinessContext().getEntityRef();
        assertEquals("Policy", entityRef.getEntityType());
        assertEquals("P-0400", entityRef.getEntityRefNo());
        assertEquals("C-P-0400", entityRef.getProperties().get(BaseEntityProperties.CUSTOMER_NUMBER.property()));
    }
}
