// Replacement (stand-in) for the scheduler product's job result type, which no registry serves.
package com.belvodex.scheduler;

/**
 * The result of one run of a scheduled job.
 */
public enum JobResults {
    JOB_SUCCESSFUL, JOB_FAILED
}
