/*
 * Names the four billing group statuses as plain string constants.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class BillingGroupStatus {
	public final static String INITIALIZED = "INITIALIZED";
	public final static String DATA_GATHER = "DATA_GATHER";
	public final static String PRE_ISSUE = "PRE_ISSUE";
	public final static String ISSUED = "ISSUED";
}
