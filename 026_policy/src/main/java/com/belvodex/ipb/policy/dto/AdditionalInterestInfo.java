package com.belvodex.ipb.policy.dto;

/**
 * Additional interest information.
 */
public class AdditionalInterestInfo {

}
