package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;
import com.belvodex.ipb.product.dto.ProductCopyDTO;

/**
 * Returns the new ProductDescriptor. All copy options travel in the ProductCopyDTO.
 */
@Internal
public interface ProductCopyService {

    /**
     * Duplicates specified Product (and all corresponding components) (and, optionally, its discovered dependencies) to new Product,
     *
     * @return
     */
    ProductDescriptor copyProduct(ProductCopyDTO copyDto);


}
