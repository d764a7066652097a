package com.belvodex.ipb.policy.integration.spi.dto.crm;

/**
 * An individual customer of a policy.
 */
public class IndividualCustomerInfo extends CustomerInfo {

}
