/*
 * Holds four string constants naming activity event states, each a capitalised English word; the
 * class has no methods or instance state.
 */
package com.belvodex.ipb.components.activities;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class RuleOverrideActivitiesEventStates {
	public static final String EVENT_STATE_STARTED = "Started";
	public static final String EVENT_STATE_FINISHED = "Finished";
	public static final String EVENT_STATE_CANCELED = "Canceled";
	public static final String EVENT_STATE_FAILED = "Failed";
}
