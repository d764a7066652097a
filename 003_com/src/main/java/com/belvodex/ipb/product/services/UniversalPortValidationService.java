package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.ProductContext;
import com.belvodex.ipb.product.alerts.AlertContext;
import com.belvodex.ipb.product.alerts.AlertProducer;

/**
 * Validation of universal ports usage.
 */
@Internal
public interface UniversalPortValidationService extends AlertProducer<ProductContext> {

    /**
     * Validates universal ports usage. To check universal port, we use information about allowed connections between components of different entities:
     * once we find universal port connection between components, we need to check if real components that are connected with each other supports this interaction.
     */
    @Override
    void check(ProductContext productContext, AlertContext alertContext);
}
