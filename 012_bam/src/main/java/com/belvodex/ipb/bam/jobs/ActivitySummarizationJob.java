package com.belvodex.ipb.bam.jobs;

import com.belvodex.ipb.bam.services.ActivitySummarization;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.scheduler.JobResults;
import com.belvodex.scheduler.SchedulerJobException;
import com.belvodex.scheduler.TransactionController;
import com.belvodex.scheduler.audit.Auditor;
import com.belvodex.scheduler.job.BaseAuditingJob;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * ActivitySummarizationJob job.
 * </p>
 */
@Internal
public class ActivitySummarizationJob extends BaseAuditingJob implements TransactionController {

    private static Logger LOG = LoggerFactory.getLogger(ActivitySummarizationJob.class);

    protected ActivitySummarization activitySummarizationService;

    /**
     * Gets activitySummarization implementation.
     */
    public ActivitySummarization getActivitySummarizationService() {
        return activitySummarizationService;
    }

    /**
     * Sets activitySummarization implementation.
     *
     * @param activitySummarizationService ActivitySummarizationService.
     */
    public void setActivitySummarizationService(ActivitySummarization activitySummarizationService) {
        this.activitySummarizationService = activitySummarizationService;
    }

    /**
     * Does execute job.
     *
     * @param context job context
     * @param auditor current auditor
     * @return result of the job
     * @throws com.belvodex.scheduler.SchedulerJobException if job is failed
     */
    public JobResults doExecute(Map context, Auditor auditor) throws SchedulerJobException {
        // The same auditor receives both the job's own entries and, through setAuditor, the
        // service's output.
        auditor.info("+ActivitySummarizationJob.execute()");
        JobResults result;
        try {
            // The auditor is handed over before summarizing so the service writes to this run's
            // audit.
            activitySummarizationService.setAuditor(auditor);
            activitySummarizationService.summarizeActivityDetails();
            result = JobResults.JOB_SUCCESSFUL;
            auditor.info("Summarization Finished");
        } catch (Exception e) {
            auditor.error("Summarization Failed");
            result = JobResults.JOB_FAILED;
        }
        auditor.info("-ActivitySummarizationJob.execute():");
        return result;
    }

    /**
     * Does interrupt current execution.
     */
    public void interrupt() {
        // Interruption has no effect. A summarization that has started runs until it finishes.
        LOG.warn("interrupt() method has not been implemented");
    }

    /**
     * Gets current job name.
     *
     * @return job name
     */
    public String getJobName() {
        return "activitySummarizationJob";
    }
}
