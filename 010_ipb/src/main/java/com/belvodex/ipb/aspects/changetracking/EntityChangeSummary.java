package com.belvodex.ipb.aspects.changetracking;

import java.io.Serializable;

/**
 * The change summary of a change holder (the root of a tracked hierarchy). While it is not tracking, the
 * collections of the hierarchy are returned unwrapped.
 */
public class EntityChangeSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean tracking;

    public boolean isTracking() {
        return tracking;
    }
}
