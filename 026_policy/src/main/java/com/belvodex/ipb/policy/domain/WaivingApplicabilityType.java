/*
 * Two lowercase constants, term and life; valueOf is case-sensitive.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum WaivingApplicabilityType {

	term,
	life

}
