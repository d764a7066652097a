package com.belvodex.ipb.product.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

/** J15: product definitions stored as blobs through the stored procedure, read back and cached. */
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
        product.setAvailabilityTerm(new Term(new Date(0), null));
        product.setLOBCd("AUTO");

        productDao.save(product);

        assertNotNull(product.getId());
        assertEquals("US", product.getCountryCd());
        ProductDefinition found = productDao.findProductByCode("BLOB1", 2.0);
        assertEquals("Blob product", found.getProductName());
        assertEquals(1, productDao.getAllProductVersionsDTO("BLOB1").size());
        assertEquals("AUTO", productDao.getLOBByProductCode("BLOB1", 2.0));
        assertNull(productDao.findProductByCode("BLOB1", 2.0, RootEntityType.claimsPayment));
    }
}
