package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Interface that describes lifecycle of one type of activities.
 */
@CanInvoke
@CanExtend
public interface ActivityLifecycle {

    /**
     * Check if provided state should imply copying data from entity to activity instance.
     *
     * @param state
     * @return true if state is context synch up point
     */
    Boolean isContextSynchPoint(String state);

    /**
     * DefaultActivityLifecycle returns null for a null or unmapped state.
     */
    String getStatus(String state);

    Boolean isEndState(String state);
    /**
     * These results are boxed. DefaultActivityLifecycle returns null from isStartState when no
     * start states are set, so callers that unbox must check for null.
     */
    Boolean isStartState(String state);
}
