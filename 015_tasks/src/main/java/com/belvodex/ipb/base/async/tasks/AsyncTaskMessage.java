package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;

/**
 * Message about a queued task; incrFailureCount is its only mutating method.
 */
@CanInvoke
public interface AsyncTaskMessage {

    /**
     * Gets last failure reason, can not be null if task processing already failed once.
     */
    String getLastFailureReason();

    /**
     * Gets task id - task which holds data to be processed.
     */
    Long getTaskId();

    /**
     * Message identifier; AsyncTaskItemInfoMsg returns its task id here.
     */
    Long getId();

    /**
     * Error process count. How many times this task failed
     */
    public Long getFailureCount();

    /**
     * Created timestamp
     */
    public Date getCreatedTs();

    /**
     * Gets producerUID - string presentation of process/machine which produced the task
     */
    String getProducerUID();

    /**
     * Gets task name
     */
    String getTaskName();

    /**
     * Increment failure count on outside on worker
     * 
     * @return incremented failure count
     */
    Long incrFailureCount();

}
