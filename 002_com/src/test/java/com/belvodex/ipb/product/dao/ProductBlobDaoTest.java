/*
 * Saves product definitions through productDao and reads them back by code and version, by id, as
 * a list of versions and as the LOB code. Other tests check that code uniqueness ignores a given
 * id and that quickDelete empties the version list. No transaction is rolled back here, so each
 * test uses its own product code to keep the others' rows out of its results.
 */
package com.belvodex.ipb.product.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.domain.ProductStatus;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Product definitions stored as blobs through the stored procedure, read back and cached. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class ProductBlobDaoTest {

    @Resource
    private ProductDao productDao;

    @Test
    public void savesAndFindsAProductByCodeAndVersion() {
        ProductDefinition product = new ProductDefinition();
        product.setProductCd("BLOB1");
        product.setProductVersion(2.0);
        product.setProductName("Blob product");
        product.setProductStatus(ProductStatus.activated);
        product.setRootEntityType(RootEntityType.policy);
        // The availability term starts at the epoch and has no end.
        product.setAvailabilityTerm(new Term(new Date(0), null));
        product.setLOBCd("AUTO");

        productDao.save(product);

        // save is expected to assign the id and to fill in country "US", which the test never
        // sets.
        assertNotNull(product.getId());
        assertEquals("US", product.getCountryCd());
        ProductDefinition found = productDao.findProductByCode("BLOB1", 2.0);
        assertEquals("Blob product", found.getProductName());
        assertEquals(1, productDao.getAllProductVersionsDTO("BLOB1").size());
        assertEquals("AUTO", productDao.getLOBByProductCode("BLOB1", 2.0));
        // The same code and version with another root entity type is expected to find nothing.
        assertNull(productDao.findProductByCode("BLOB1", 2.0, RootEntityType.claimsPayment));
    }

    @Test
    public void checksProductCodeUniquenessAgainstOtherRows() {
        ProductDefinition product = product("UNIQ1");
        productDao.save(product);

        // The product's own id is excluded from the check, so the code counts as unique; with any
        // other id the saved row conflicts.
        assertTrue(productDao.isProductCodeUnique("UNIQ1", 1.0, product.getId()));
        assertFalse(productDao.isProductCodeUnique("UNIQ1", 1.0, product.getId() + 1));
    }

    @Test
    public void savesAProductWhoseIdHasNoRowYet() {
        ProductDefinition product = product("NEWID1");
        // The id is set before save although no row has it, and save is expected to store the
        // product under that id.
        product.setId(987654L);

        productDao.save(product);

        assertEquals("NEWID1", productDao.findById(987654L).getProductCd());
    }

    @Test
    public void quickDeleteClearsTheCachedVersions() {
        productDao.save(product("STALE1"));
        // The list of versions is read before the delete, and the 0 read afterwards shows that
        // quickDelete also drops what that first read produced.
        assertEquals(1, productDao.getAllProductVersionsDTO("STALE1").size());

        productDao.quickDelete("STALE1", 1.0);

        assertEquals(0, productDao.getAllProductVersionsDTO("STALE1").size());
    }

    /**
     * Builds a product with only code, version 1.0, activated status and the policy root entity
     * type.
     */
    private static ProductDefinition product(String productCd) {
        ProductDefinition product = new ProductDefinition();
        product.setProductCd(productCd);
        product.setProductVersion(1.0);
        product.setProductStatus(ProductStatus.activated);
        product.setRootEntityType(RootEntityType.policy);
        return product;
    }
}
