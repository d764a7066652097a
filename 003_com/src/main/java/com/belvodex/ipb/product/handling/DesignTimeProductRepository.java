/*
 * Declares the storage and query operations for design-time product models. These cover product
 * descriptors, keyed by product code and version, and the entity configurations that belong to
 * them. Entity configurations can be addressed by signature, by search view, or by code, version
 * and entity type with an optional risk item code. Alongside full models, the search methods
 * return lightweight view types, and further queries cover code uniqueness, version listing and
 * code/id conversion.
 */
package com.belvodex.ipb.product.handling;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.EntitySignature;
import com.belvodex.ipb.product.commons.EntityType;
import com.belvodex.ipb.product.commons.ProductType;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.designtime.search.EntityConfigurationView;
import com.belvodex.ipb.product.designtime.search.ProductDescriptorView;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

@CanInvoke
public interface DesignTimeProductRepository {
    /**
     * Selector for the second findProducts overload; LATEST is its only constant.
     */
    @CanInvoke
    enum Flag {LATEST}

    ProductDescriptor loadProductDescriptor(String productCode, int productVersion);

    List<ProductDescriptor> loadProductDescriptors(final Map<String, Object> parameters);

    ProductDescriptor updateProductDescriptor(ProductDescriptor product);

    void removeProductDescriptor(ProductDescriptor product);

    /**
     * Unlike removeProductDescriptor, which returns nothing, this variant hands back a collection
     * of entity configurations.
     */
    Collection<EntityConfiguration> removeProductDescriptorAndItsEntities(ProductDescriptor product);

    EntityConfiguration updateEntityConfiguration(EntityConfiguration entityConfig);

    void saveEntityConfiguration(EntityConfiguration entityConfig);

    EntityConfiguration loadEntityConfiguration(EntitySignature entitySignature);

    EntityConfiguration loadEntityConfiguration(EntityConfigurationView entitySignature);

    EntityConfiguration loadEntityConfiguration(String productCode, int productVersion, EntityType entityType);

    /**
     * Same lookup as the three-argument form, narrowed further by riskItemCode.
     */
    EntityConfiguration loadEntityConfiguration(String productCode, int productVersion, EntityType entityType,
            String riskItemCode);

    List<EntityConfiguration> loadAllEntityConfigurations(String productCode, int productVersion);

    void removeEntityConfiguration(EntityConfiguration entityConfig);

    /**
     * These two overloads mirror the loadEntityConfiguration key shapes, with and without
     * riskItemCode, but answer with a boolean.
     */
    boolean isEntityConfigurationSubsequent(String productCode, int productVersion, EntityType entityType);

    boolean isEntityConfigurationSubsequent(String productCode, int productVersion, EntityType entityType,
            String riskItemCode);

    List<EntityConfigurationView> findEntityConfigurationsForProduct(String productCode, int productVersion);

    /**
     * Takes one productVersion, so a rename is addressed to a single version rather than to every
     * version of the old code.
     */
    void renameEntityConfigurations(String oldProductCode, String newProductCode, int productVersion);

    List<ProductDescriptorView> findProducts(final Map<String, Object> parameters);

    List<ProductDescriptorView> findProducts(final Map<String, Object> parameters, Flag flag);

    Date findEffectiveDate(String productCode, int productVersion);

    boolean isProductCodeUnique(String productCode);

    /**
     * The Integer id is boxed, so callers can pass null here, unlike in the int-based methods.
     */
    boolean isProductCodeUnique(String newProductCode, Integer currentId);

    List<ProductDescriptor> getAllProductVersions(String productCode);

    int getProductVersionCount(String productCode);

    /**
     * These two methods convert between a product's Long id and its code, in opposite directions.
     */
    String findProductCodeById(final Long productId);

    Long findProductIdByCode(String productCode);

    ProductType getProductType(String productCode);

}
