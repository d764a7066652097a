// Replacement (stand-in) for the scheduler product's base of audited jobs, which no registry serves.
package com.belvodex.scheduler.job;

import com.belvodex.scheduler.JobResults;
import com.belvodex.scheduler.SchedulerJobException;
import com.belvodex.scheduler.UnableToInterruptJobException;
import com.belvodex.scheduler.audit.Auditor;
import com.belvodex.scheduler.audit.test.LogAuditor;

import java.util.Map;

/**
 * A scheduled job whose run is audited: {@link #execute(Map)} runs {@link #doExecute(Map, Auditor)} with an
 * auditor writing to the log and keeps the counts of the items the run processed and failed.
 */
public abstract class BaseAuditingJob {

    private int okItemCounter;

    private int failedItemCounter;

    /** Runs the job with the given context (e.g. "JOB_UI_PARAMS", the parameters entered for the run). */
    public JobResults execute(Map context) throws SchedulerJobException {
        okItemCounter = 0;
        failedItemCounter = 0;
        return doExecute(context, new LogAuditor(getClass()));
    }

    protected abstract JobResults doExecute(Map context, Auditor auditor) throws SchedulerJobException;

    public abstract void interrupt() throws UnableToInterruptJobException;

    protected abstract String getJobName();

    public int getOkItemCounter() {
        return okItemCounter;
    }

    protected void setOkItemCounter(int okItemCounter) {
        this.okItemCounter = okItemCounter;
    }

    public int getFailedItemCounter() {
        return failedItemCounter;
    }

    /** Counts one processed item, as done or as failed. */
    protected void itemProcessed(boolean ok) {
        if (ok) {
            okItemCounter++;
        } else {
            failedItemCounter++;
        }
    }
}
