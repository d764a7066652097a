package com.belvodex.ipb.policy.integration.spi.crm;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.integration.spi.dto.crm.CustomerInfo;
import com.belvodex.ipb.policy.integration.spi.dto.crm.IndividualCustomerInfo;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Service provides creation and lookup of customers
 */


@SPI
@CanExtend
public interface PolicyCustomerManager {

    /**
     * Creates individual customer
     * @param customerInfo customer info
     * @return customer number
     */
    String createIndividualCustomer(@Nullable IndividualCustomerInfo customerInfo);

    /**
     * Updates the number of related policies and quotes for the specified customer number.
     * @param customerNumber customer number
     * @param policiesCount total number of policies
     * @param quotesCount total number of quotes
     */
    @Deprecated
    void adjustCustomerPoliciesQuotesCount(@Nonnull String customerNumber, int policiesCount, int quotesCount);

    /**
     * Search for customer by its number.
     * @param customerNumber customer number
     * @return Customer information
     */
    @Nullable
    CustomerInfo findCustomerByNumber(@Nonnull String customerNumber);

    /**
     * Search for customer by Tax Id
     * @param taxId taxId
     * @return Customer Number
     */
    String findCustomerNumberByTaxId(@Nonnull String taxId);

}
