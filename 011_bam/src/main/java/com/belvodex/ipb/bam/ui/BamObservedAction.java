/*
 * Actions passed to observers; the backing bean reloads alerts and activities for each.
 */
package com.belvodex.ipb.bam.ui;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum BamObservedAction {
	alertChanged,
	alertArchived,
	alertDeleted,
	activityListChanged
}
