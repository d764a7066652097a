/*
 * Declares writing reports for a product, given its ProductDescriptor and root
 * EntityConfiguration, to a caller-supplied OutputStream.
 */
package com.belvodex.ipb.product.report.service;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.io.OutputStream;

/**
 * Interface for product report service. Can render a product report.
 * 
 */
@Internal
public interface ProductReportService {
    void generateProductReport(ProductDescriptor product, EntityConfiguration root, OutputStream outputStream);

    /**
     * Takes the same inputs as generateProductReport plus a lobCode string that the caller must
     * supply.
     */
    void generateLobComponentReport(ProductDescriptor product, EntityConfiguration root, OutputStream outputStream,
                                    String lobCode);
}
