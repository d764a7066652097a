/*
 * Deprecated extension point for updating a customer once a quote is issued; implementations
 * supply the behaviour.
 */
package com.belvodex.ipb.policy.core.services.lifecycle.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.policy.domain.PolicySummary;

/**
 * This service is deprecated.
 *
 * Updates customer after the quote issue.
 *
 */
@Deprecated
@CanExtend
@CanInvoke
@SPI
public interface CustomerUpdateStrategy {
    /**
     * The result is void, so any update must be applied to the passed customer.
     */
    void updateCustomerOnQuoteIssue(PolicySummary quote, Customer customer);
}
