package com.belvodex.ipb.policy.api.dto;

/**
 * The criteria of a policy search.
 */
public class PolicySearchCriteria {

}
