package com.belvodex.ipb.policy.dto;

/**
 * Scheduled item information.
 */
public class ScheduledItemInfo {

}
