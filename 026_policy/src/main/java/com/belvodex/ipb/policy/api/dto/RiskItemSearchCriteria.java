package com.belvodex.ipb.policy.api.dto;

/**
 * The criteria of a risk item search.
 */
public class RiskItemSearchCriteria {

}
