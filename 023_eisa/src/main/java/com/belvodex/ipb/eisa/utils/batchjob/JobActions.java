/*
 * Backend operations a runner performs on a JobGroup; applyListener returns whatever
 * JobListenerApplier.apply makes of this instance.
 */
package com.belvodex.ipb.eisa.utils.batchjob;

import com.belvodex.ipb.eisa.utils.batchjob.listener.JobListenerApplier;

public interface JobActions {
    void createJob(JobGroup jobGroup);

    boolean startJob(JobGroup jobGroup);

    void stopJob(JobGroup jobGroup);

    boolean isJobExist(JobGroup jobGroup);

    String getJobState(JobGroup jobGroup);

    default JobActions applyListener() {
        return JobListenerApplier.apply(this);
    }
}
