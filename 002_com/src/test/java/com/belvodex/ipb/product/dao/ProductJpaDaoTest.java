/*
 * Runs both the JPA and the blob forms of the product store and of the entity configuration store
 * in one context. The JPA test saves a product with one entry point policy configuration, reads
 * its currency and configuration back, and expects quickDelete to remove the configuration too.
 * The other test saves through productDao and reads the entry point configuration back through
 * entityConfigurationDao. Every test runs in a transaction that Spring rolls back by default.
 */
package com.belvodex.ipb.product.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.dao.EntityConfigurationDao;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.domain.ProductStatus;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** The product store's JPA edition; entity configurations of a stored product. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@Transactional
public class ProductJpaDaoTest {

    @Resource
    private ProductDao productJpaDao;
    @Resource
    private ProductDao productDao;
    @Resource
    private EntityConfigurationDao entityConfigurationJpaDao;
    @Resource
    private EntityConfigurationDao entityConfigurationDao;

    @Test
    public void storesFindsAndDeletesAProductWithItsConfigurations() {
        productJpaDao.save(product("JPA1"));

        // The saved set of supported currencies holds only "USD", so its first element is expected
        // to be "USD".
        assertEquals("USD", productJpaDao.findProductByCode("JPA1", 1.0).getSupportedCurrencies().iterator().next());
        // The configuration is found by product code, version, root entity type and subtype, and
        // its entity code is expected to equal the product code.
        assertEquals("JPA1", entityConfigurationJpaDao.findConfigurationByCodeAndVersion("JPA1", 1.0, RootEntityType.policy, "policy").getEntityCd());
        productJpaDao.quickDelete("JPA1", 1.0);
        assertNull(entityConfigurationJpaDao.findConfigurationByCodeAndVersion("JPA1", 1.0, RootEntityType.policy, "policy"));
    }

    @Test
    public void readsTheEntryPointConfigurationOfAStoredProduct() {
        // Saved through the blob store and read through entityConfigurationDao, which is expected
        // to return the configuration flagged as the entry point.
        productDao.save(product("BLOB2"));

        assertEquals("policy", entityConfigurationDao.findEntryPointConfiguration("BLOB2", 1.0).getEntitySubtype());
    }

    /**
     * Builds a product with one policy configuration marked as the entry point, an open-ended
     * availability term and USD as its only currency.
     */
    private static ProductDefinition product(String code) {
        EntityConfiguration policy = new EntityConfiguration();
        policy.setRootEntityType(RootEntityType.policy);
        policy.setEntitySubtype("policy");
        policy.setEntryPointInd(Boolean.TRUE);
        // The configuration gets an empty component map instead of none.
        policy.setComponentConfigurationsMap(new HashMap<String, ComponentConfiguration>());
        ProductDefinition product = new ProductDefinition();
        product.setProductConfigurations(Collections.singletonList(policy));
        product.setProductCd(code);
        product.setProductVersion(1.0);
        product.setProductStatus(ProductStatus.activated);
        product.setRootEntityType(RootEntityType.policy);
        product.setAvailabilityTerm(new Term(new Date(0), null));
        product.setSupportedCurrencies(new HashSet<String>(Collections.singleton("USD")));
        return product;
    }
}
