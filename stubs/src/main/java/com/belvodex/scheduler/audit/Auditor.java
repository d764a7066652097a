// Replacement (stand-in) for the scheduler product's audit trail of a job run, which no registry serves.
package com.belvodex.scheduler.audit;

/**
 * The audit trail of a job run.
 */
public interface Auditor {

    void debug(String message);

    void info(String message);

    void error(String message);
}
