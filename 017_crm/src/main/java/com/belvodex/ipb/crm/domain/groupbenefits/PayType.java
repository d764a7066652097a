/*
 * Enumerates the two pay bases, salaried or hourly, as named constants.
 */
package com.belvodex.ipb.crm.domain.groupbenefits;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum PayType {
	SALARY, HOURLY
}
