// Replacement (stand-in) for the scheduler product's job failure, which no registry serves.
package com.belvodex.scheduler;

/**
 * A scheduled job failed.
 */
public class SchedulerJobException extends Exception {

    private static final long serialVersionUID = 1L;

    public SchedulerJobException(String message) {
        super(message);
    }

    public SchedulerJobException(Throwable cause) {
        super(cause);
    }
}
