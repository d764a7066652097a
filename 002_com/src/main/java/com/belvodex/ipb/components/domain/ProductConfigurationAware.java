/*
 * Contract for objects that can receive and return the EntityConfiguration of a product.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface ProductConfigurationAware {

    void setProductConfiguration(EntityConfiguration productConfiguration);

    EntityConfiguration getProductConfiguration();
}
