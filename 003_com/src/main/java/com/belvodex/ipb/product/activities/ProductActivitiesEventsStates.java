/*
 * Holds four string constants for the states Started, Finished, Canceled and Failed, which callers
 * compare by exact text.
 */
package com.belvodex.ipb.product.activities;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class ProductActivitiesEventsStates {

    public static final String EVENT_STATE_STARTED = "Started";

    public static final String EVENT_STATE_FINISHED = "Finished";

    public static final String EVENT_STATE_CANCELED = "Canceled";

    public static final String EVENT_STATE_FAILED = "Failed";

}
