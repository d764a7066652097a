/*
 * Checks that BusinessRule equality and hashing follow the UUID and ignore the version.
 */
package com.belvodex.ipb.components.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Rule equality and hashing. */
public class BusinessRuleTest {

    @Test
    public void twoVersionsOfOneRuleAreOneElementOfAHashSet() {
        BusinessRule first = new BusinessRule();
        first.setUUID("rule-1");
        first.setVersion(1);
        BusinessRule second = new BusinessRule();
        second.setUUID("rule-1");
        second.setVersion(2);

        Set<BusinessRule> rules = new HashSet<>();
        rules.add(first);
        rules.add(second);

        // The second add finds an equal rule already present, so the set keeps one element, and
        // contains still answers true for the second object.
        assertEquals(1, rules.size());
        assertTrue(rules.contains(second));
    }
}
