package com.belvodex.ipb.policy.dto;

/**
 * The criteria of a broker search.
 */
public class BrokerSearch {

}
