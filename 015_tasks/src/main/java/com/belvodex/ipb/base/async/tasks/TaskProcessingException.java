package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Custom exception for throwing inside processing of AsyncTask. Thrown when there is exception in
 * single task processing.
 */
@CanInvoke
public class TaskProcessingException extends Exception {


    /**
     * Checked, so callers of AsyncTaskAdaptor.handleTask must handle it;
     * TaskProcessingExceptionWrapper carries it where unchecked is needed.
     */
    public TaskProcessingException(String message) {
        super(message);
    }

    public TaskProcessingException(Throwable cause) {
        super(cause);
    }

    public TaskProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

}
