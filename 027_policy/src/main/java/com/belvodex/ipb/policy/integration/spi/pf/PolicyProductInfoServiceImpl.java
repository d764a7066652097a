package com.belvodex.ipb.policy.integration.spi.pf;

import com.belvodex.ipb.product.dao.ProductDao;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Product information from the product factory's product definitions. Without a product repository (no product DAO
 * in the context) no product is known: the lookups give null and the searches nothing.
 */
public class PolicyProductInfoServiceImpl implements PolicyProductInfoService {

    private ProductDao productDao;

    /** Product code to product name of the products active on the date, of the given root entity type when set. */
    @Override
    public Map<String, String> findActiveProducts(String dateValue, String productType, Date date) {
        Map<String, String> products = new LinkedHashMap<String, String>();
        if (productDao != null) {
            for (ProductDefinition product : productDao.findActiveProductsAsOfDate(date)) {
                if (productType == null || product.getRootEntityType() != null && productType.equals(product.getRootEntityType().name())) {
                    products.put(product.getProductCd(), product.getProductName());
                }
            }
        }
        return products;
    }

    @Override
    public List<PolicyProductInfo> findProductsByProductCds(ArrayList<String> products, Date effectiveDate) {
        List<PolicyProductInfo> result = new ArrayList<PolicyProductInfo>();
        for (String productCd : products) {
            ProductDefinition product = productDao == null ? null : productDao.getActiveProductVersionForTxDate(productCd, effectiveDate);
            if (product != null) {
                result.add(new PolicyProductInfo(productCd, product.getBroadLOBCd(), product.getLOBCd(), null, product.getProductName()));
            }
        }
        return result;
    }

    @Override
    public String getLOBByProductCd(String productCd, Date effDate) {
        ProductDefinition product = productDao == null ? null : productDao.getActiveProductVersionForTxDate(productCd, effDate);
        return product == null ? null : product.getLOBCd();
    }

    /** The broad line of business of the product version, or of the product when no version is given. */
    @Override
    public String getBLOBByProductCd(String productCd, Double version) {
        if (productDao == null) {
            return null;
        }
        ProductDefinition product = version == null ? productDao.findProductByCode(productCd) : productDao.findProductByCode(productCd, version);
        return product == null ? null : product.getBroadLOBCd();
    }

    public void setProductDao(ProductDao productDao) {
        this.productDao = productDao;
    }
}
