/*
 * Names the broker-change privileges, with single and bulk variants for intra- and inter-agency
 * changes; the class only hosts these string constants.
 */
package com.belvodex.ipb.policy.core.services.bor;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public final class PolicyChangeBrokerPrivileges {

	/**
	 * Throwing here blocks instantiation even through reflection.
	 */
	private PolicyChangeBrokerPrivileges() {
		throw new AssertionError();
	}

	public static final String POLICY_CHANGE_BROKER_INTRA_AGENCY = "Policy Change Broker Intra-Agency";
	public static final String POLICY_CHANGE_BROKER_INTER_AGENCY = "Policy Change Broker Inter-Agency";
	public static final String BULK_POLICY_CHANGE_BROKER_INTER_AGENCY = "Bulk Policy Change Broker Inter-Agency";
	public static final String BULK_POLICY_CHANGE_BROKER_INTRA_AGENCY = "Bulk Policy Change Broker Intra-Agency";
}
