package com.belvodex.ipb.policy.dto;

/**
 * A rate for a range.
 */
public class RangeRateDto {

}
