// Replacement (stand-in) for the scheduler product's interruption failure, which no registry serves.
package com.belvodex.scheduler;

/**
 * A running job could not be interrupted.
 */
public class UnableToInterruptJobException extends SchedulerJobException {

    private static final long serialVersionUID = 1L;

    public UnableToInterruptJobException(String message) {
        super(message);
    }
}
