package com.belvodex.ipb.policy.dto;

/**
 * A transaction checked against moratoriums.
 */
public class MoratoriumTransactionInfo {

}
