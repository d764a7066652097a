/*
 * Declares a plugin callback that is handed a ProductInquiryDTO describing a product that was
 * deleted.
 */
package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.plugin.ProductPluggable;
import com.belvodex.ipb.product.dto.ProductInquiryDTO;

@Internal
public interface ProductDeletePlugin extends ProductPluggable {

    void productDeleted(ProductInquiryDTO deletedProduct);
}
