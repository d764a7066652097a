package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Describes type of BOR Transfer possible values
 * Intra-agency
 * Inter-agency 
 */
@CanInvoke
public enum BORTransferType {
	INTER_AGENCY("Inter-agency"),
	INTRA_AGENCY("Intra-agency");
	
	/**
	 * getName() returns this label, for example "Inter-agency", not the constant name that name()
	 * returns.
	 */
	private final String name;
	
	BORTransferType(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
