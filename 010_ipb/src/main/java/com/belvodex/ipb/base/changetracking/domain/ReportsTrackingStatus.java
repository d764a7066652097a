/*
 * Outcome of change report handling; stored by ordinal, so constant order matters.
 */
package com.belvodex.ipb.base.changetracking.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ReportsTrackingStatus {
	skipped,
	processed;
}
