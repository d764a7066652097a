/*
 * Holds the discriminator codes for individual and business customers and leads, and maps a
 * customer to one of them by asking CustomerTypeChecker in a fixed order.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class CustomerAndLeadDtypes {

    public static final String INDIVIDUAL_CUSTOMER = "INDV";
    public static final String BUSINESS_CUSTOMER = "NONINDV";
    public static final String INDIVIDUAL_LEAD = "INDIVIDUAL_LEAD";
    public static final String BUSINESS_LEAD = "BUSINESS_LEAD";

    /**
     * Lead checks run first, so a customer that passes both isIndividualLead and isIndividual
     * yields INDIVIDUAL_LEAD; one matching no check throws.
     */
    public static final String getCustomerType(Customer<?> customer) {
        if (CustomerTypeChecker.isIndividualLead(customer)) {
            return INDIVIDUAL_LEAD;
        } else if (CustomerTypeChecker.isBusinessLead(customer)) {
            return BUSINESS_LEAD;
        } else if (CustomerTypeChecker.isIndividual(customer)) {
            return INDIVIDUAL_CUSTOMER;
        } else if (CustomerTypeChecker.isBusiness(customer)) {
            return BUSINESS_CUSTOMER;
        } else {
            throw new IllegalArgumentException("Can not classify customer of type: " + customer.getClass());
        }
    }
}
