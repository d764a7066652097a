/*
 * Gives access to stored products through the product DAO. Most methods pass their arguments
 * straight to the DAO. The rest look up the product definition with findProductByCode and derive
 * from it the entity configurations, the entry point, or whether the product factory created it. A
 * product that is not found gives null, false or an empty collection from these methods.
 * getProductCurrencyInfoMap indexes the DAO's currency info by product code, and
 * getProductVersion(List, String) works only on the list it is given.
 */
package com.belvodex.ipb.product.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.dao.ProductDao;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.dto.ProductComponentDTO;
import com.belvodex.ipb.product.dto.ProductCurrencyInfo;
import com.belvodex.ipb.product.dto.ProductDTO;
import com.belvodex.ipb.product.dto.ProductDefinitionInfo;
import com.belvodex.ipb.product.dto.ProductSearchCriteria;
import com.belvodex.ipb.product.dto.ProductSearchInfo;
import com.belvodex.ipb.product.dto.ProductSearchResult;
import com.belvodex.ipb.product.services.ProductRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Products as the product DAO stores them; the entity configurations are read from the stored
 * product definition. A missing product gives null (or empty results).
 */
@Internal
public class ProductRepositoryImpl implements ProductRepository {

    /**
     * Set through setProductDao; every method except getProductVersion(List, String) needs it.
     */
    private ProductDao productDao;

    @Override
    public ProductDefinition getProductDefinition(String productCd, Double productVersion) {
        return productDao.findProductByCode(productCd, productVersion);
    }

    @Override
    public List<ProductSearchInfo> getProductDefinitions(String productCd) {
        return productDao.findAllProducts(productCd);
    }

    @Override
    public ProductSearchResult search(ProductSearchCriteria criteria) {
        return productDao.search(criteria);
    }

    @Override
    public ProductDefinition saveProduct(ProductDefinition pd) {
        return productDao.save(pd);
    }

    @Override
    public List<ProductComponentDTO> getComponentProductUsageReport() {
        return productDao.getComponentProductUsageInfo();
    }

    @Override
    public List<ProductDTO> getAllProductVersions(String productCd) {
        return productDao.getAllProductVersionsDTO(productCd);
    }

    @Override
    public ProductDefinition getActiveProductVersionForTxDate(String productCd, Date txDate) {
        return productDao.getActiveProductVersionForTxDate(productCd, txDate);
    }

    /**
     * The version of the product whose code is the target; null when none is listed.
     */
    @Override
    public Double getProductVersion(List<ProductSearchInfo> allProductDefinitions, String targetEnum) {
        // The first entry whose code matches wins: for entries (A, 1.0), (B, 2.0), (A, 3.0) and
        // target A the result is 1.0.
        for (ProductSearchInfo info : allProductDefinitions) {
            if (info.getProductCd().equals(targetEnum)) {
                return info.getProductVersion();
            }
        }
        return null;
    }

    @Override
    public boolean isCreatedByProductFactory(String productCd) {
        // The cast makes the call pick the Double overload of findProductByCode.
        ProductDefinition product = productDao.findProductByCode(productCd, (Double) null);
        // A null flag counts as false, as does a missing product.
        return product != null && Boolean.TRUE.equals(product.getPfCreatedInd());
    }

    @Override
    public boolean isProductCreated(String productCd, Double productVersion) {
        return productDao.isProductCreated(productCd, productVersion);
    }

    @Override
    public Double getProductVersion(String productCd) {
        return productDao.getProductVersion(productCd);
    }

    @Override
    public ProductDefinitionInfo getProductDefinitionInfo(String productCd, Double productVersion) {
        return productDao.getProductDefinitionInfo(productCd, productVersion);
    }

    @Override
    public Map<String, ProductCurrencyInfo> getProductCurrencyInfoMap(RootEntityType rootEntityType) {
        // A LinkedHashMap keeps the DAO's order. If two entries share a product code, the later
        // one replaces the earlier but stays in the first one's place.
        Map<String, ProductCurrencyInfo> result = new LinkedHashMap<String, ProductCurrencyInfo>();
        for (ProductCurrencyInfo info : productDao.findCurrencyInfoOfActiveProducts(rootEntityType)) {
            result.put(info.getProductCd(), info);
        }
        return result;
    }

    @Override
    public void flushProductCache(String productCd, double productVersion) {
        // The primitive version cannot be null, unlike the versions that the lookup methods take.
        productDao.flushProductCache(productCd, productVersion);
    }

    /**
     * Keyed by entity subtype.
     */
    @Override
    public Map<String, EntityConfiguration> findProductConfigurations(String productCd, Double productVersion, RootEntityType rootEntityType) {
        // Configurations are matched by ==. With two configurations of the same subtype the later
        // one wins, and a null root type matches only configurations whose type is null.
        Map<String, EntityConfiguration> result = new LinkedHashMap<String, EntityConfiguration>();
        for (EntityConfiguration configuration : findEntityConfigurations(productCd, productVersion)) {
            if (configuration.getRootEntityType() == rootEntityType) {
                result.put(configuration.getEntitySubtype(), configuration);
            }
        }
        return result;
    }

    @Override
    public EntityConfiguration findEntityConfiguration(String productCd, double productVersion, RootEntityType rootEntityType, String entityName) {
        // The version is boxed for the lookup; a missing product gives null.
        ProductDefinition product = productDao.findProductByCode(productCd, productVersion);
        return product == null ? null : product.getConcreteProductConfiguration(rootEntityType, entityName);
    }

    @Override
    public EntityConfiguration findEntryPointEntityConfiguration(String productCd, double productVersion) {
        ProductDefinition product = productDao.findProductByCode(productCd, productVersion);
        // The entry point comes from the product definition, or null when the product is missing.
        return product == null ? null : product.findEntryPointConfiguration();
    }

    @Override
    public List<EntityConfiguration> findEntityConfigurations(String productCd, Double productVersion) {
        ProductDefinition product = productDao.findProductByCode(productCd, productVersion);
        // A missing product, or one without configurations, gives a new empty list, so callers
        // such as findProductConfigurations can loop without checking for null.
        return product == null || product.getProductConfigurations() == null ? new ArrayList<EntityConfiguration>()
                : product.getProductConfigurations();
    }

    @Override
    public List<ProductSearchInfo> getAllProducts() {
        return productDao.findActiveProductsDTO();
    }

    @Override
    public String getLobByProductCd(String productCode) {
        return productDao.getLOBByProductCd(productCode);
    }

    public void setProductDao(ProductDao productDao) {
        this.productDao = productDao;
    }
}
