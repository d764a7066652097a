/*
 * Narrows AlertProducer to ProductContext targets, so a check over a product reports what it finds
 * through the given AlertContext.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.ProductContext;
import com.belvodex.ipb.product.alerts.AlertContext;
import com.belvodex.ipb.product.alerts.AlertProducer;

@Internal
public interface ComponentDeprecationService extends AlertProducer<ProductContext> {
    @Override
    void check(ProductContext target, AlertContext alertContext);
}
