package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.util.Collection;

/**
 * Listen to product imports/exports
 */
@Internal
public interface ProductImportListener {

    /**
     * Import allows you to modify a set of entity configurations before actual validation takes place.
     * 
     * @param product
     *            imported entry point
     * @param configs
     *            modifiable set of entity configurations
     */
    void beforeValidate(ProductDescriptor product, Collection<EntityConfiguration> configs);

}
