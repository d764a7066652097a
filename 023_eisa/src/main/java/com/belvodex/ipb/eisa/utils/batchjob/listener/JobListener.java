/*
 * Callbacks that the JobActions proxy in JobListenerApplier calls on a JobGroup before and after
 * createJob and startJob.
 */
package com.belvodex.ipb.eisa.utils.batchjob.listener;

import com.belvodex.ipb.eisa.utils.batchjob.JobGroup;

public interface JobListener {
    void beforeJobCreation(JobGroup jobGroup);

    void afterJobCreation(JobGroup jobGroup);

    void beforeJobExecution(JobGroup jobGroup);

    void afterJobExecution(JobGroup jobGroup);
}
