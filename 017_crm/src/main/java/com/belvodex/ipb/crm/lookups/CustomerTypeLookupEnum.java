/*
 * Fixed set of customer type codes, declared as six enum constants.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum CustomerTypeLookupEnum {

	LEAD,
	INDV,
	JOINT,
	BSNESS,
	TRUST,
	ANNMS
}
