/*
 * Creates the two product-level types, ProductDescriptor and Term, which EntityFactory does not
 * create.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface ProductDescriptorFactory {

    ProductDescriptor createProductDescriptor();

    Term createTerm();

}
