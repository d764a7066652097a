// Replacement (stand-in) for the scheduler product's process status, which no registry serves.
package com.belvodex.scheduler.audit.domain;

/**
 * The status of an audited process.
 */
public enum ProcessStatus {
    COMPLETED
}
