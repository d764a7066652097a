package com.belvodex.ipb.policy.dto;

/**
 * Scheme information of a policy.
 */
public class PolicySchemeInfo {

}
