// Replacement (stand-in) for the scheduler product's job launcher, which no registry serves: runs one job with its
// parameters, in a transaction unless the job is a TransactionController. Spring's task scheduler calls run().
package com.belvodex.scheduler;

import com.belvodex.scheduler.job.BaseAuditingJob;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class ScheduledJobRunner implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(ScheduledJobRunner.class);

    private BaseAuditingJob job;
    private Map<String, Object> parameters = Collections.emptyMap();
    private PlatformTransactionManager transactionManager;

    public void setJob(BaseAuditingJob job) {
        this.job = job;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    /** One run of the job; its result (or failure) is logged. */
    @Override
    public void run() {
        JobResults result;
        if (job instanceof TransactionController) {
            result = execute();
        } else {
            result = new TransactionTemplate(transactionManager).execute(new TransactionCallback<JobResults>() {
                @Override
                public JobResults doInTransaction(TransactionStatus status) {
                    return execute();
                }
            });
        }
        LOG.info("Job {}: {}", job.getClass().getSimpleName(), result);
    }

    private JobResults execute() {
        try {
            return job.execute(new HashMap<String, Object>(parameters));
        } catch (SchedulerJobException e) {
            LOG.error("Job " + job.getClass().getSimpleName() + " failed", e);
            return JobResults.JOB_FAILED;
        }
    }
}
