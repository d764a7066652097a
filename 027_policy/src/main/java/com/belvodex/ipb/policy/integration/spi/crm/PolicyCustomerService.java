package com.belvodex.ipb.policy.integration.spi.crm;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.integration.spi.dto.crm.BusinessCustomerInfo;

/**
 * Contains methods for customer information retrieval
 */

@SPI
@CanExtend
public interface PolicyCustomerService {

    /**
     * Retrieves customer information
     * @param customerNumber as string value
     * @return object populated with customer info
     */
    BusinessCustomerInfo getBusinessCustomerByNumber(String customerNumber);

}
