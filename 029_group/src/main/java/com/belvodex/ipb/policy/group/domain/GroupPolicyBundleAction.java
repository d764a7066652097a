package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum GroupPolicyBundleAction {

	/**
	 * Adds a proposal to the bundle.
	 */
	addProposal;

	/**
	 * Returns the constant's name, so addProposal gives "addProposal".
	 */
	public String getName() {
		return name();
	}

}
