/*
 * Enumerates two kinds of communication, manual and automatic.
 */
package com.belvodex.ipb.crm.domain.communication;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum CommunicationType {
	MANUAL, AUTOMATIC;
}
