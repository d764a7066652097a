package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.io.OutputStream;

/**
 * Declares no IOException, so write failures on os cannot surface as checked exceptions.
 */
@Internal
public interface ProductExportService {

    /**
     * Serializes product object to output stream
     *
     * @param product
     * @param os
     */
    public void exportProduct(ProductDescriptor product, OutputStream os);

}
