/*
 * Carries a checked TaskProcessingException through paths that allow only unchecked exceptions;
 * getException unwraps it.
 */
package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * An unchecked wrapper for {@link TaskProcessingException}s from the {@link AsyncTaskAdaptor}s.
 */
@Internal
public class TaskProcessingExceptionWrapper extends RuntimeException {

    private static final long serialVersionUID = -8950419794252753201L;

    private TaskProcessingException exception;

    /**
     * Stored in a field rather than as the cause, so getCause returns null and printed stack
     * traces leave it out.
     */
    public TaskProcessingExceptionWrapper(TaskProcessingException exception) {
        this.exception = exception;
    }

    public TaskProcessingException getException() {
        return exception;
    }

}
