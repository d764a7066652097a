/*
 * Names of the product factory caches. Interface fields are implicitly public static final, so
 * these string constants are inlined into the classes that use them, and changing a value requires
 * recompiling those classes.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Interface which holds the cache names used in product factory.
 */
@Internal
public interface ProductFactoryCacheNames {
    String PRODUCT_FACTORY = "ProductFactory";
    String PRODUCT_FACTORY_INFO = "ProductFactoryInfo";
    String PRODUCT_DESCRIPTORS = "ProductDescriptorCache";
    String LOCALIZED_RESOURCE = "ProductLocalizedResourceCache";
    String CONCRETE_USER_COMPONENT = "ConcreteUserComponentCache";
    String RULES_PROJECT = "RulesProjectCache";
    String PRODUCT_VERSIONS = "ProductVersions";
    String DATA_OBJECT_MANAGER = "DataObjectManager";
}
