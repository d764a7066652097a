/*
 * Declares the data access contract for product definitions, extending the generic DAO for
 * ProductDefinition entities with Long ids. A product is identified by a code plus a numeric
 * version. Many lookups come in pairs, one taking a RootEntityType to narrow the result and one
 * without, and several return lightweight DTOs or info objects instead of full definitions. The
 * contract also covers line-of-business queries, code uniqueness checks, availability by date and
 * cache flushing for a single product version, and keeps a number of methods marked deprecated.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.domain.ProductStatus;
import com.belvodex.ipb.product.dto.ProductComponentDTO;
import com.belvodex.ipb.product.dto.ProductCurrencyInfo;
import com.belvodex.ipb.product.dto.ProductDTO;
import com.belvodex.ipb.product.dto.ProductDefinitionInfo;
import com.belvodex.ipb.product.dto.ProductSearchCriteria;
import com.belvodex.ipb.product.dto.ProductSearchInfo;
import com.belvodex.ipb.product.dto.ProductSearchResult;
import com.belvodex.ipb.product.dto.ReferenceEntityEntry;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Internal
public interface ProductDao extends GenericDAO<ProductDefinition, Long> {
    List<ProductDefinition> findActiveProducts();

    List<ProductDefinition> findActiveProducts(RootEntityType rootEntityType);

    List<ProductSearchInfo> findActiveProductsDTO();

    List<ProductSearchInfo> findActiveProductsDTO(RootEntityType rootEntityType);

    List<ProductDefinition> findActiveProductsAsOfDate(Date date);

    List<ProductDefinition> findActiveProductsAsofDate(Date date, RootEntityType rootEntityType);
    
    @Deprecated
    ProductDefinition findProductByCode(String productCode);
    
    @Deprecated
    ProductDefinition findProductByCode(String productCode, RootEntityType rootEntityType);
    
    /**
     * The version is a boxed Double here, so a null can be passed to these lookups. The
     * cache-flush, quick-delete, expiration and status methods take a primitive double, which
     * always needs a value.
     */
    ProductDefinition findProductByCode(String productCode, Double productVersion);

    ProductDefinition findProductByCode(String productCode, Double productVersion, RootEntityType rootEntityType);
    
    ProductDefinition findProductByCode(ProductDefinitionInfo product);

    ProductSearchInfo findProductInfoByCode(String productCode);

    List<ProductSearchInfo> findAllProducts(String productCode);
    
    List<ProductSearchInfo> findAllProducts(String productCode, RootEntityType rootEntityType);

    /**
     * Takes one criteria object and returns a ProductSearchResult wrapper rather than a plain list
     * like the other finders.
     */
    ProductSearchResult search(ProductSearchCriteria criteria);

    List<ProductDefinition> searchProductsByCode(String code);

    List<ProductDefinition> searchProductsByCode(String code, RootEntityType rootEntityType);
    
    @Deprecated
    void refresh(ProductDefinition productDefinition);

    @Deprecated
    List<ProductComponentDTO> getComponentProductUsageInfo();

    List<ProductDTO> getAllProductVersionsDTO(String productCode);
    
    List<ProductDTO> getAllProductVersionsDTO(String productCode, RootEntityType rootEntityType);

    ProductDefinition getActiveProductVersionForTxDate(String productCode, Date txDate);

    @Deprecated
    String productNameByProductCode(String productCode);

    List<String> findAllProductCodes();

    List<String> findAllProductCodes(RootEntityType rootEntityType);

    List<String> findActiveProductCodes();

    List<String> findActiveProductCodes(RootEntityType rootEntityType);

    List<String> findProductsWithUniqueLobCd();
    
    Double getProductVersion(String productCode);

    /**
     * Flushes the cache for one product, either by definition or by code and version.
     * EntityConfigurationFromProductDao calls the code-and-version form before each configuration
     * save, update or delete.
     */
    void flushProductCache(ProductDefinition productDefinition);
    
    void flushProductCache(String productCode, double productVersion);
    
    boolean isProductCodeUnique(String code, Double version, Long productDefinitionId);
    
    boolean isProductCodeUnique(String productCode);

    List<ProductDefinition> findByLOB(String lobCode);
    
    List<ProductDefinition> findByLOB(String lobCode, RootEntityType rootEntityType);

    String getLOBByProductCode(String productCode, Double productVersion);
    
    String getLOBByProductCd(String productCode);

    Map<String, Long> getActiveProductCodesByLOB(String lobCode);

    Map<String, Long> getActiveProductCodesByLOB(String lobCode, RootEntityType rootEntityType);

    /**
     * The entity version is an int here, unlike the double product versions used elsewhere in this
     * interface.
     */
    List<ReferenceEntityEntry> findRootInstances(Class<?> entityType, String entityCode, int entityVersion);

    /**
     * The bound restricts the type to ComponentInfo subclasses, while findRootInstances accepts
     * any class.
     */
    void removeRootInstance(Class<? extends ComponentInfo> entityType, Long id);

    @Deprecated
    ProductDefinition updateProductModificationTimestamp(ProductDefinition productDefinition);
    
    @Deprecated
    ProductDefinition updateProductModificationTimestamp(ProductDefinition productDefinition, boolean quick);
    
    @Deprecated
    Date getProductLastModification(ProductDefinition productDefinition);
    
    @Deprecated
    Date getProductLastModification(Long productId);

    String getLOBByProductCd(String productCode, Date effectiveDate);
    
    ProductDefinitionInfo getProductDefinitionInfo(String productCode, Double productVersion);
    
    List<ProductSearchInfo> findProductsByRootEntityType(RootEntityType rootEntityType);

	List<ProductCurrencyInfo> findCurrencyInfoOfActiveProducts(RootEntityType rootEntityType);
	
	/**
	 * Only the RootEntityType form of this check is deprecated; the two-argument form below is
	 * not.
	 */
	@Deprecated
	boolean isDateBetweenAvailabilityTerm(String productCode, Date date, RootEntityType rootEntityType);

	boolean isDateBetweenAvailabilityTerm(String productCode, Date date);
	
	@Deprecated
	boolean isProductFactoryProduct(String productCode, Double version);

	boolean isProductCreated(String productCode, Double productVersion);
	
	void quickDelete(String productCode, double version);
	
	void updateExpirationDate(String productCode, double version, Date expirationDate);
	
	@Deprecated
	void setProductStatus(String productCode, double version, ProductStatus productStatus);
	
	@Deprecated
	ProductStatus getProductStatus(String productCode, double productVersion);
	
	/**
	 * Returns a Set, so entries that are equal under their equals method collapse into one, unlike
	 * the list-returning finders.
	 */
	Set<ProductDefinitionInfo> findActiveProductInfos();
}
