/*
 * Resource-level operations over localized containers: saving a resource map for one entity,
 * copying or moving all containers of a product version to another product code and version,
 * removals, and lookups of resources by key, type, locale, entity scope or product scope.
 */
package com.belvodex.ipb.components.dao.blob;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ProductLocalizedResource;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.dto.ProductLocalizedResourceDTO;

import java.util.List;
import java.util.Map;

@Internal
public interface LocalizedResourceRepository {

    /**
     * The resource map is stored for the container addressed by the four key parts.
     */
    void save(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype,
            Map<String, ProductLocalizedResource> resources);

    /**
     * Source product code and version come first, then the target's.
     */
    void copyLocalizedResourceContainers(String productCd, double productVersion, String targetProductCd, double targetProductVersion);

    void moveLocalizedResourceContainers(String productCd, double productVersion, String targetProductCd, double targetProductVersion);

    LocalizedResourceContainer find(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype);

    /**
     * The resource key sits between product code and version, unlike the parameter order of the
     * other methods.
     */
    ProductLocalizedResource findResource(String productCd, String key, double productVersion, RootEntityType rootEntityType, String entitySubtype);

    /**
     * Adds a resource type to the key-based lookup and can return several resources.
     */
    List<ProductLocalizedResource> findResourcesByType(String productCd, String key, String type, double productVersion, RootEntityType rootEntityType, String entitySubtype);

    List<ProductLocalizedResource> findResources(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype);

    void removeProductScopeLocalizedResources(String productCd, double productVersion);

    /**
     * Same removal contract as the DAO method of this name.
     */
    void removeEntityScopeRuleLocalizedResources(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype, String localeCd);

    /**
     * Product scope covers all containers of the product version, filtered here by locale code.
     */
    List<ProductLocalizedResource> findProductScopeResourcesByLocale(String productCd, double productVersion, String localeCd);

    List<ProductLocalizedResource> findProductScopeResources(String productCd, double productVersion);

    /**
     * Unlike the other lookups, this returns DTOs rather than domain resources.
     */
    List<ProductLocalizedResourceDTO> findEntityScopeResourcesByLocale(String productCd, double productVersion, RootEntityType rootEntityType, String entitySubtype, String localeCd);

    List<LocalizedResourceContainer> findAll();
}
