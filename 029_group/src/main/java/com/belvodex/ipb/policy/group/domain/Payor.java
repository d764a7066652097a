/*
 * Lists who pays (sponsor, member or both), and each constant carries a label for display.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum Payor {

	SPONSOR("Sponsor"),
	MEMBER("Member"),
	BOTH_PAYORS("Both");
	
	private String displayValue;
	
	private Payor(String displayValue){
		this.displayValue = displayValue;
	}

	public String getDisplayValue() {
		return displayValue;
	}
}
