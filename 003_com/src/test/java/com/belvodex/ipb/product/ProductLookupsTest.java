/*
 * Spring-wired test that reads product lookup values by product code through the autowired
 * ProductLookups bean, so its expectations depend on the rows the context loads.
 */
package com.belvodex.ipb.product;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.product.lookups.ProductLookups;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** The product lookups read the rows shipped in 003-product-lookups.sql. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ProductLookupsTest {

    @Autowired
    private ProductLookups productLookups;

    @Test
    public void renewalDaysAndProductListsComeFromTheLookupRows() {
        // EO's quote expiration is 30 days and its manual renewal is 90 days.
        assertEquals(Integer.valueOf(30), productLookups.getQuoteExpirationDueDate("EO"));
        assertEquals(Integer.valueOf(90), productLookups.getManualRenewalDate("EO"));
        // An unknown product code yields null rather than an exception.
        assertEquals(null, productLookups.getAutoRenewDueDate("XX"));
        assertEquals("Errors and Omissions", productLookups.getNewBusinessProducts().get("EO").getValue());
        // The claims-without-policy products for PL are keyed by product code, and EO is the only
        // key expected.
        assertEquals("[EO]", productLookups.getClaimsWOPolicyProducts("PL").keySet().toString());
    }
}
