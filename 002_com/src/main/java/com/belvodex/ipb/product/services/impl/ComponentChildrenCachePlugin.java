/*
 * Builds an index from each component configuration of a product to the components that connect to
 * it, and stores it on the cacheable product info. addInfo walks every entity configuration and
 * each component in it, asks findChildren for that component's children, and files the result
 * under a key made of the entity's root type, subtype and the component's reference name.
 */
package com.belvodex.ipb.product.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.CacheableProductInfo;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.dto.EntityComponentConfigKey;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.services.CacheableProductInfoPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

@Internal
public class ComponentChildrenCachePlugin implements CacheableProductInfoPlugin {

    @Override
    public CacheableProductInfo addInfo(ProductDefinition product, CacheableProductInfo productInfo) {
        // Every component gets an entry, an empty list when nothing connects to it; if two entity
        // configurations yield the same key, the later put replaces the earlier one.
        Map<EntityComponentConfigKey, Collection<String>> entityComponentChildrenMap = new HashMap<>();      
        for (EntityConfiguration entityConfiguration : product.getProductConfigurationsMap().values()) {
            for (ComponentConfiguration componentConfiguration : entityConfiguration.getComponentConfigurationsMap().values()) {
                entityComponentChildrenMap.put(new EntityComponentConfigKey(entityConfiguration.getRootEntityType(), entityConfiguration.getEntitySubtype(), componentConfiguration.getReferenceName()), findChildren(componentConfiguration, entityConfiguration));
            }
        }
        productInfo.setComponentChildrenMap(entityComponentChildrenMap);
        return productInfo;
    }

    /**
     * A child is any component in the same entity whose connection reference name equals this
     * component's reference name; null or blank connection names never match. Each call scans the
     * whole component map, so an entity with n components costs n squared comparisons.
     */
    private Collection<String> findChildren(ComponentConfiguration componentConfiguration, EntityConfiguration entityConfiguration) {
        ArrayList<String> children = new ArrayList<>();
        for (ComponentConfiguration potentialChild : entityConfiguration.getComponentConfigurationsMap().values()) {
            if (StringUtils.hasText(potentialChild.getConnectionRefName()) && potentialChild.getConnectionRefName().equals(componentConfiguration.getReferenceName())) {
                children.add(potentialChild.getReferenceName());
            }
        }
        return children;
    }
}
