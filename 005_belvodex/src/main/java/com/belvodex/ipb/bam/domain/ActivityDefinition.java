package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.List;
import java.util.Map;

/**
 * Interface for activity class definition.
 * Implement this interface to properly store successful or not successful activity.
 */
@CanInvoke
@CanExtend
public interface ActivityDefinition {

    /**
     * Returns implemented activity name
     * @return activity name
     */
    String getActivityName();

    /**
     *
     * @param context details used to define activity.
     * @return activity that described processed flow.
     */
    List<Activity> create(Object... context);

    /**
     *
     * @param activities
     * @param context
     * @return list of activities builded based on previous steps in processing
     * <b>Usage restriction:</b> this method cannot modify passed entities but must create new entities. These new entities will by joined to activity graph if {@link #isDurable()} returns true.
     */
    List<Activity> update(List<Activity> activities, Object... context);

    /**
     * @return timeout of the activity
     */
    long getTimeout();

    /**
     *
     * @return bound activity map
     */
    Map<String, ActivityLifecycle> getBindings();

    /**
     *
     * @return true if activity should be persisted.
     */
    boolean isDurable();

    /**
     * This interface states no contract for the returned value. Activity and Alert carry their own
     * messageId fields.
     */
    String getMessageId();
}
