package com.belvodex.ipb.policy.integration.spi.dto.crm;

/**
 * A customer of a policy.
 */
public class CustomerInfo {

}
