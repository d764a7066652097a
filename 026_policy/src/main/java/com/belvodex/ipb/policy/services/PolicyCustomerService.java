/*
 * Answers two yes-or-no questions about a customer: whether a searched product is available to
 * them, and whether a named blob is.
 */
package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.product.dto.ProductSearchInfo;

@CanInvoke
public interface PolicyCustomerService {

    boolean isProductAvailableForCustomer(ProductSearchInfo product, Customer customer);

    boolean isBlobAvailableForCustomer(String blobName, Customer customer);
}
