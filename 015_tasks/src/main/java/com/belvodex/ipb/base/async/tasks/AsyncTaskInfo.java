/*
 * A serializable holder for one task's data as adaptors receive it. AsyncTaskWorker loads it by id
 * through the DAO, passes it to the adaptor's handleTask, and writes it to its logs through
 * toString. The setters accept any value without checks.
 */
package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A queued task as seen by its adaptor: the task name, the domain object it works on, the process
 * that produced it and its named properties.
 */
@CanInvoke
public class AsyncTaskInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long taskId;

    private String name;

    private Long domainObjectId;

    private String parentProcessId;

    private String additionalInfo;

    /**
     * Starts as an empty map, so getProperties returns non-null until setProperties is given null.
     */
    private Map<String, AsyncTaskPropertyInfo> properties = new HashMap<String, AsyncTaskPropertyInfo>();

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getDomainObjectId() {
        return domainObjectId;
    }

    public void setDomainObjectId(Long domainObjectId) {
        this.domainObjectId = domainObjectId;
    }

    public String getParentProcessId() {
        return parentProcessId;
    }

    public void setParentProcessId(String parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes to the map show in this object.
     */
    public Map<String, AsyncTaskPropertyInfo> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, AsyncTaskPropertyInfo> properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        // Leaves out additionalInfo and properties, so the worker's "running task" and "failed"
        // log lines show only the ids and the name.
        return "AsyncTaskInfo[taskId=" + taskId + ", name=" + name + ", domainObjectId=" + domainObjectId + ", parentProcessId=" + parentProcessId + "]";
    }

}
