/*
 * Lifecycle states of a participation, stored by name in ParticipationDetails.
 */
package com.belvodex.ipb.crm.domain.groupbenefits;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ParticipationDetailsStatus {
	ACTIVE, SPONSOR_DELETED, SPONSOR_REVOKED, REMOVED_FROM_GROUP
}
