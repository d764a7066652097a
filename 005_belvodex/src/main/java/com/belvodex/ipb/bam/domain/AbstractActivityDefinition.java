package com.belvodex.ipb.bam.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Base of the activity definitions, configured as Spring beans: the activity name (unique among the
 * definitions), the message id of its description, the timeout in seconds of a durable activity, and the
 * lifecycles bound to it, keyed by event class name or flow id. Subclasses create and update the activities.
 */
@CanExtend
public abstract class AbstractActivityDefinition implements ActivityDefinition {

    private String activityName;

    private String messageId;

    private long timeout;

    private Map<String, ActivityLifecycle> bindings;

    private boolean durable;

    @Override
    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public Map<String, ActivityLifecycle> getBindings() {
        return bindings;
    }

    public void setBindings(Map<String, ActivityLifecycle> bindings) {
        this.bindings = bindings;
    }

    @Override
    public boolean isDurable() {
        return durable;
    }

    public void setDurable(boolean durable) {
        this.durable = durable;
    }

    /**
     * The given activities as a list that callers may change.
     */
    protected List<Activity> asList(Activity... activities) {
        return new ArrayList<Activity>(Arrays.asList(activities));
    }
}
