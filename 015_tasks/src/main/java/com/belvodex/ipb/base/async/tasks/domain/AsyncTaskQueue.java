/*
 * Persistent queue row for one async task, linked to the task only by its numeric id and carrying
 * creation and earliest-execution times, a failure counter with the last reason, a heartbeat, lock
 * and completion flags, an owning session id and an optimistic-lock version. The row also serves
 * as an AsyncTaskMessage. Producer id and task name are not stored; they are read from a transient
 * AsyncTaskInfo that a caller attaches with setTask. The setters enforce no order among the lock,
 * completion and heartbeat updates.
 */
package com.belvodex.ipb.base.async.tasks.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskMessage;
import com.belvodex.ipb.base.datatypes.BaseEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * Simple entity bean which maps to System's 'ASYNCTASKQUEUE' table. Stored
 * items are used to manage details of underlying AsyncTasks
 * 
 */
@Entity
@CanInvoke
public class AsyncTaskQueue extends BaseEntity implements AsyncTaskMessage, Serializable {

	public static final String FK_NAME = "ASYNCTASKQUEUE_ID";

	private static final long serialVersionUID = 5086232040844678675L;

	/**
	 * Declared non-nullable, so set it before the row is saved.
	 */
	@Column(nullable = false)
	private Date createdTs;

	private Date executionAfterTs;

	/**
	 * Starts at zero for new rows so incrFailureCount gives 1 on the first failure.
	 */
	private Long failureCount = 0L;

	/**
	 * The column holds at most 1024 characters, so longer reasons must be cut by the caller before
	 * saving.
	 */
	@Column(length = 1024)
	private String lastFailureReason;

	private Long heartbeat;

	private Boolean lockedInd;

	private Boolean completedInd;
	
	private String sessionId;
	
	/**
	 * JPA increments this on each update and rejects an update made from a stale copy with an
	 * optimistic-lock failure, so two workers cannot both change the same row unnoticed.
	 */
	@Version
	private Integer versionNo;

	/**
	 * Not persisted, so after the row is loaded from the database it stays null until setTask is
	 * called.
	 */
	@Transient
	private AsyncTaskInfo task;

	/**
	 * Unique, so at most one queue row can exist per task id.
	 */
	@Column(name = "ASYNCTASK_ID", nullable = false, insertable = true, updatable = true, unique = true)
	private Long taskId;
	
	public Boolean getCompletedInd()
    {
        return completedInd;
    }

    public void setCompletedInd(Boolean completedInd)
    {
        this.completedInd = completedInd;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.belvodex.ipb.base.async.tasks.AsyncTaskMessage#getCreatedTs()
	 */
	@Override
	public Date getCreatedTs() {
		return createdTs;
	}

	public void setCreatedTs(Date createdTs) {
		this.createdTs = createdTs;
	}

	public Date getExecutionAfterTs() {
		return executionAfterTs;
	}

	public void setExecutionAfterTs(Date executionTs) {
		this.executionAfterTs = executionTs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.belvodex.ipb.base.async.tasks.AsyncTaskMessage#getFailureCount()
	 */
	@Override
	public Long getFailureCount() {
		return failureCount;
	}

	public void setFailureCount(Long failureCount) {
		this.failureCount = failureCount;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.belvodex.ipb.base.async.tasks.AsyncTaskMessage#incrFailureCount()
	 */
	@Override
	public Long incrFailureCount() {
		// A setter or a loaded row can leave the count null; the guard treats that as zero, so
		// null becomes 1 and 2 becomes 3.
		if (this.failureCount == null) {
			this.failureCount = 0L;
		}
		this.failureCount = this.failureCount + 1;
		return this.failureCount;
	}

	public Long getHeartbeat() {
		return heartbeat;
	}

	public void setHeartbeat(Long heartbeat) {
		this.heartbeat = heartbeat;
	}

	public Boolean getLockedInd() {
		return lockedInd;
	}

	public void setLockedInd(Boolean lockedInd) {
		this.lockedInd = lockedInd;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.belvodex.ipb.base.async.tasks.AsyncTaskMessage#getLastFailureReason()
	 */
	@Override
	public String getLastFailureReason() {
		return lastFailureReason;
	}

	public void setLastFailureReason(String lastFailureReason) {
		this.lastFailureReason = lastFailureReason;
	}

	public AsyncTaskInfo getTask() {
		return task;
	}

	public void setTask(AsyncTaskInfo task) {
		this.task = task;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.belvodex.ipb.base.async.tasks.AsyncTaskMessage#getTaskId()
	 */
	@Override
	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.belvodex.ipb.base.async.tasks.AsyncTaskMessage#getProducerUID()
	 */
	@Override
	@Transient
	public String getProducerUID() {
		// Derived from the attached task's parent process id and null when no task is attached, as
		// on a freshly loaded row.
		if (getTask() != null) {
			return getTask().getParentProcessId();
		} else {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.belvodex.ipb.base.async.tasks.AsyncTaskMessage#getTaskName()
	 */
	@Override
	@Transient
	public String getTaskName() {
		// Follows the same rule as getProducerUID: this is null unless a task was attached with
		// setTask.
		if (getTask() != null) {
			return getTask().getName();
		} else {
			return null;
		}
	}

    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public Integer getVersionNo()
    {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo)
    {
        this.versionNo = versionNo;
    }
}
