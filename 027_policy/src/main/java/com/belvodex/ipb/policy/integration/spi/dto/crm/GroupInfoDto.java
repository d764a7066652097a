package com.belvodex.ipb.policy.integration.spi.dto.crm;

/**
 * A group of customers.
 */
public class GroupInfoDto {

}
