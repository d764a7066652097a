/*
 * Enumerates two override kinds, rate and annualPremium, with no fields or behavior.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum OverrideType {

	rate,
	
	annualPremium;
	
}
