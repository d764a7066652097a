package com.belvodex.ipb.policy.dto;

/**
 * A fee rule of a policy.
 */
public class PolicyFeeRuleDTO {

}
