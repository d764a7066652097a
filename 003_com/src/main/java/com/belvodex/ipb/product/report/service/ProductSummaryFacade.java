/*
 * Declares exporting a summary of a product, given by its ProductDescriptor and root
 * EntityConfiguration, to an OutputStream; callers must handle IOException.
 */
package com.belvodex.ipb.product.report.service;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.ProductDescriptor;

import java.io.IOException;
import java.io.OutputStream;

@CanInvoke
public interface ProductSummaryFacade {

    void exportProductSummary(ProductDescriptor product, EntityConfiguration root, OutputStream os) throws IOException;
}
