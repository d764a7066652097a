/*
 * Enumerates two occupation kinds: full time and part time.
 */
package com.belvodex.ipb.crm.domain.groupbenefits;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum OccupationType {
	FULL_TIME, PART_TIME;
}
