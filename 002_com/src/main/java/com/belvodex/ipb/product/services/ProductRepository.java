package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.dto.ProductComponentDTO;
import com.belvodex.ipb.product.dto.ProductCurrencyInfo;
import com.belvodex.ipb.product.dto.ProductDTO;
import com.belvodex.ipb.product.dto.ProductDefinitionInfo;
import com.belvodex.ipb.product.dto.ProductSearchCriteria;
import com.belvodex.ipb.product.dto.ProductSearchInfo;
import com.belvodex.ipb.product.dto.ProductSearchResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Repository service. This service is responsible to access the Product's
 * repository. The Product's repository will hold the product's configuration in
 * the form of Product Definition object.
 *
 */
@CanInvoke
public interface ProductRepository {

    /**
     * Default version of product.
     */
    double DEFAULT_PRODUCT_VERSION = 1.0d;

    /**
     * Get Product Definition for a product.
     *
     * @param productCd       Product code.
     * @param productVersion  Product version.
     *
     * @return Product definition -- <code>ProductDefinition</code>.
     */
    ProductDefinition getProductDefinition(String productCd, Double productVersion);

    /**
     * Searches all versions of product definitions, which are related to specified product code.
     *
     * @param productCd Product code.
     * @return list of product definitions.
     */
    List<ProductSearchInfo> getProductDefinitions(String productCd);

    /**
     * Search for products.
     *
     * @param criteria Search criteria. This can hold all the fields that will be
     *                 useful for criteria search.
     */
    public ProductSearchResult search(ProductSearchCriteria criteria);

    /**
     * Save product details in the repository.
     *
     * @param pd Product Configuration object.
     * @return Product definition after saving the data in the repository
     */
    public ProductDefinition saveProduct(ProductDefinition pd);

    /**
     * Get report of product usage for all components. This return list of products which used such component and
     * information about day to day migration.
     *
     * @return list of products which used component and period of migration to next version of product.
     */
    List<ProductComponentDTO> getComponentProductUsageReport();

    /**
     * Get list of all productDefinitions with given product that has at least one version.
     *
     * @param productCd product code
     * @return list of productDefinitions with such product code
     */
    List<ProductDTO> getAllProductVersions(String productCd);

    /**
     * Get active product version for given product code and specific date.
     *
     * @param productCd product code
     * @param txDate effective date for which productDefinition will be used
     * @return active productDefinition
     */
    ProductDefinition getActiveProductVersionForTxDate(String productCd, Date txDate);

    /**
     * Picks a version out of an already loaded list, such as the one from getProductDefinitions or
     * getAllProducts, according to targetEnum. It does not look up by product code. The boxed
     * Double return type allows null, so check it before unboxing. Do not confuse this with
     * getProductVersion(String), which takes only the product code.
     */
    Double getProductVersion(List<ProductSearchInfo> allProductDefinitions, String targetEnum);

    /**
     * This method is used to check if the given product is created using Product Factory.
     *
     * @param productCd Product code
     * @return true if provided product has been created via Product Factory, false otherwise.
     */
    boolean isCreatedByProductFactory(String productCd);

    /**
     * This method is used to check if the specified product version is being created in UI.
     *
     * @param productCd      Product Code
     * @param productVersion Product version.
     * @return true if the given version is being developed/created, false otherwise.
     */
    boolean isProductCreated(String productCd, Double productVersion);

    /**
     * Returns current product version. Product should be product created in product factory
     *
     * @param productCd Product code
     * @return Actual product version.
     */
    Double getProductVersion(final String productCd);

    /**
     * Returns product definition info.
     *
     * @param productCd     Product code
     * @param productVersion    Product version
     * @return ProductDefinitionInfo object, which stores product name, product code and version
     */
    ProductDefinitionInfo getProductDefinitionInfo(String productCd, Double productVersion);

    /**
     * This method is used for currencies and exchange rates to get the
     * productCurrencyInfo for this product.
     *
     * @param rootEntityType root entity type
     * @return Base currency and exchange rate details.
     */
	Map<String, ProductCurrencyInfo> getProductCurrencyInfoMap(RootEntityType rootEntityType);

	/**
	 * Removes product definition from cache by given parameters
	 * @param productCd
	 * @param productVersion
	 */
	void flushProductCache(final String productCd, final double productVersion);

	/**
	 * @return {@link com.belvodex.ipb.components.domain.EntityConfiguration} objects for the given product and root entity type
	 */
	Map<String, EntityConfiguration> findProductConfigurations(String productCd, Double productVersion, RootEntityType rootEntityType);

	/**
	 * Returns {@link EntityConfiguration} object by specified product parameters and name
	 *
	 * @param productCd product code
	 * @param productVersion product version
	 * @param rootEntityType {@link RootEntityType} of entity
	 * @param entityName code of entity
	 * @return entity configuration
	 */
	EntityConfiguration findEntityConfiguration(String productCd, double productVersion, RootEntityType rootEntityType, String entityName);

	/**
	 * Returns {@link EntityConfiguration} object by specified parameters
	 * 
	 * @param productCd product code
	 * @param productVersion product version
	 * @return entry point configuration for given parameters
	 */
	EntityConfiguration findEntryPointEntityConfiguration(String productCd, double productVersion);
	
	/**
	 * Returns {@link EntityConfiguration} objects by specified product parameters
	 *
	 * @param productCd product code
	 * @param productVersion product version
	 * @return entity configurations
	 */
	List<EntityConfiguration> findEntityConfigurations(String productCd, Double productVersion);

	/**
	 * Return info for all products
	 * @return info with for all products
	 */
	List<ProductSearchInfo> getAllProducts();

	/**
	 * Takes only a product code with no version, unlike most lookups here. Version parameters in
	 * this interface mix boxed and primitive types. getProductDefinition, isProductCreated,
	 * getProductDefinitionInfo, findProductConfigurations and findEntityConfigurations take Double
	 * and accept null by type. flushProductCache, findEntityConfiguration and
	 * findEntryPointEntityConfiguration take double, so passing them a null Double unboxes and
	 * throws NullPointerException.
	 */
	String getLobByProductCd(String productCode);

}
