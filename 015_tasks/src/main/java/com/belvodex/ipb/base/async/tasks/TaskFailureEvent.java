/*
 * Event describing one failed attempt to process a task: the thrown error, the queue message, the
 * task itself, a failure reason text and a lock threshold count. The only constructor sets every
 * field, and setters let each field be replaced afterwards. It is the argument to
 * TaskFailureListener.onFailure, whose FailedTaskAction result decides what happens to the task.
 */
package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;

@Event
@CanInvoke
public class TaskFailureEvent {

    private Throwable throwable;

    private AsyncTaskMessage message;

    private AsyncTaskInfo task;

    private int taskLockThreshold;

    private String failureReason;

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public AsyncTaskMessage getMessage() {
        return message;
    }

    public void setMessage(AsyncTaskMessage message) {
        this.message = message;
    }

    public int getTaskLockThreshold() {
        return taskLockThreshold;
    }

    public void setTaskLockThreshold(int taskLockThreshold) {
        this.taskLockThreshold = taskLockThreshold;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public AsyncTaskInfo getTask() {
        return task;
    }

    public void setTask(AsyncTaskInfo task) {
        this.task = task;
    }

    /**
     * Argument order differs from field order: failureReason comes after task and before
     * taskLockThreshold.
     */
    public TaskFailureEvent(Throwable throwable, AsyncTaskMessage message, AsyncTaskInfo task, String failureReason, int taskLockThreshold) {
        super();
        this.failureReason = failureReason;
        this.throwable = throwable;
        this.message = message;
        this.task = task;
        this.taskLockThreshold = taskLockThreshold;
    }

}
