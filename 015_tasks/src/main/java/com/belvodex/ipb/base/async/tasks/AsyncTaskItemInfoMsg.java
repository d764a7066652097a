/*
 * Serializable message carrying the identity and failure history of one async task: its task id,
 * name, producer UID, creation time, failure count and last failure reason. Getters implement
 * AsyncTaskMessage and setters fill the fields, while incrFailureCount changes the count in place
 * so the same object records each failed attempt.
 */
package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.Date;

/**
 * Async Task message DTO {@link AsyncTaskMessage}
 */
@CanInvoke
public class AsyncTaskItemInfoMsg implements AsyncTaskMessage, Serializable {


    private static final long serialVersionUID = 1553972725339947994L;

    private String taskName;

    private String producerUID;

    /**
     * Starts at zero rather than null so a fresh message reports no failures, though
     * setFailureCount can still store null.
     */
    private Long failureCount = 0L;

    private String lastFailureReason = "";

    private Date createdTs;

    private Long taskId;

    @Override
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public String getProducerUID() {
        return producerUID;
    }

    public void setProducerUID(String producerUID) {
        this.producerUID = producerUID;
    }

    @Override
    public Long getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(Long failureCount) {
        this.failureCount = failureCount;
    }

    /**
     * Treats a null count as zero before adding one, so after setFailureCount(null) the first call
     * returns 1.
     */
    @Override
    public Long incrFailureCount() {
        if (failureCount == null) {
            failureCount = 0L;
        }

        failureCount++;

        return failureCount;
    }

    @Override
    public String getLastFailureReason() {
        return lastFailureReason;
    }

    public void setLastFailureReason(String lastFailureReason) {
        this.lastFailureReason = lastFailureReason;
    }

    @Override
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the same value as getTaskId, because the message has no separate id field.
     */
    @Override
    public Long getId() {
        return getTaskId();
    }

    @Override
    public Date getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(Date createdTs) {
        this.createdTs = createdTs;
    }

    @Override
    public String toString() {
        return "AsyncTaskItemInfoMsg[" + "taskId=" + taskId + ", taskName=" + taskName + ", producerUID=" + producerUID + "]";
    }

}
