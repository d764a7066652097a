/*
 * Contract that resolves the name of the purchase flow for a product-aware policy.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.product.PolicyProductAware;

@CanInvoke
public interface PolicyPurchaseFlowNameProvider {

    String resolvePurchaseFlowName(PolicyProductAware policy);

}
