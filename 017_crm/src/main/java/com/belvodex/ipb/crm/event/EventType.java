/*
 * Search stages, where the chosen constant's name becomes a search event's state name.
 */
package com.belvodex.ipb.crm.event;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum EventType {
	STARTED, CANCELED, COMPLETED
}
