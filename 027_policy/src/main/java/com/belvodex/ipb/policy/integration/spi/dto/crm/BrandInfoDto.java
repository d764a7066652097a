package com.belvodex.ipb.policy.integration.spi.dto.crm;

/**
 * A brand of a customer.
 */
public class BrandInfoDto {

}
