package com.belvodex.ipb.crm.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.crm.domain.Customer;

/**
 * Service to make brand changes disabled for some customer.
 * <p>For example, implementation may be based on customer status.
 */
@CanExtend @SPI
public interface CrmBrandSelectionService {

    /**
     * Checks if brand selection should be disabled for specified customer
     * @param customer - customer to check
     * @return true - if brand selection is disabled for specified customer; otherwise - false
     */
    boolean isBrandSelectionDisabled(Customer<?> customer);
}
