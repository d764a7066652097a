/*
 * Groups the product descriptor, entity configuration and component supplier that product
 * operations use together. All three are set in the constructor, but only the entity configuration
 * can be replaced later. Because the context is shared by reference, every holder of it then sees
 * the new configuration.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

@Internal
public class ProductContext {

    private ProductDescriptor productDescriptor;
    private EntityConfiguration entityConfig;
    private ComponentSupplier componentSupplier;

    public ProductContext(ProductDescriptor productDescriptor, EntityConfiguration entityConfig, ComponentSupplier componentSupplier) {
        this.productDescriptor = productDescriptor;
        this.entityConfig = entityConfig;
        this.componentSupplier = componentSupplier;
    }

    public ProductDescriptor getProductDescriptor() {
        return productDescriptor;
    }

    public EntityConfiguration getEntityConfiguration() {
        return entityConfig;
    }

    public void setEntityConfiguration(EntityConfiguration entityConfig) {
        this.entityConfig = entityConfig;
    }

    public ComponentSupplier getComponentSupplier() {
        return componentSupplier;
    }
}
