/*
 * Carries out batch job actions through a CXF JAX-WS proxy, which is built on first use and kept
 * for later calls. Create and start send the group name together with its jobs, converted by toWs
 * into the service's own Job model. Stop and status send only the group name. Create, start and
 * stop pass the reply through check, which throws IstfException unless the code is SUCCESS, so a
 * call that returns means the server accepted it.
 */
package com.belvodex.ipb.eisa.utils.batchjob;

import com.belvodex.ipb.eisa.utils.batchjob.ws.BatchJobTrigger;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchStatusRequest;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchStatusResponse;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchTriggerRequest;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.BatchTriggerStopRequest;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.JobGroupCreateRequest;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.ServiceResponse;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.ServiceResponseCode;
import com.belvodex.istf.config.PropertyProvider;
import com.belvodex.istf.exceptions.IstfException;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Creates, starts, stops and reads batch job groups through the server's batch job web service (setting
 * batchjob.ws.endpoint, default: the main application's address + /services/BatchJobTrigger).
 */
public class SoapJobActions implements JobActions {
    private BatchJobTrigger trigger;

    /**
     * Synchronized so that concurrent first calls build a single proxy. The endpoint settings are
     * read only at that point, so later changes to them are not picked up.
     */
    private synchronized BatchJobTrigger trigger() {
        if (trigger == null) {
            String defaultEndpoint = String.format("%s://%s:%s%s/services/BatchJobTrigger", PropertyProvider.getProperty("app.protocol", "http"),
                    PropertyProvider.getProperty("app.host"), PropertyProvider.getProperty("app.port", 80), PropertyProvider.getProperty("app.path", ""));
            JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
            factory.setServiceClass(BatchJobTrigger.class);
            factory.setAddress(PropertyProvider.getProperty("batchjob.ws.endpoint", defaultEndpoint));
            trigger = (BatchJobTrigger) factory.create();
        }
        return trigger;
    }

    /**
     * Copies each job's name, parameters and folders into a new web service Job, keeping the
     * group's order. The fully qualified names keep the service model's Job apart from the
     * batchjob Job.
     */
    private static List<com.belvodex.ipb.eisa.utils.batchjob.ws.model.Job> toWs(JobGroup jobGroup) {
        return jobGroup.getJobs().stream().map(job -> {
            com.belvodex.ipb.eisa.utils.batchjob.ws.model.Job wsJob = new com.belvodex.ipb.eisa.utils.batchjob.ws.model.Job();
            wsJob.setJobName(job.getJobName());
            // Null parameters leave the field unset. An empty map still sets an empty
            // JobParameters.
            if (job.getJobParameters() != null) {
                com.belvodex.ipb.eisa.utils.batchjob.ws.model.Job.JobParameters parameters = new com.belvodex.ipb.eisa.utils.batchjob.ws.model.Job.JobParameters();
                for (Map.Entry<String, String> e : job.getJobParameters().entrySet()) {
                    com.belvodex.ipb.eisa.utils.batchjob.ws.model.Job.JobParameters.Parameter p = new com.belvodex.ipb.eisa.utils.batchjob.ws.model.Job.JobParameters.Parameter();
                    p.setName(e.getKey());
                    p.setValue(e.getValue());
                    parameters.getParameter().add(p);
                }
                wsJob.setJobParameters(parameters);
            }
            // getJobFolders creates the target list on demand, but job.getJobFolders() must not be
            // null here, or addAll throws.
            wsJob.getJobFolders().addAll(job.getJobFolders());
            return wsJob;
        }).collect(Collectors.toList());
    }

    /**
     * A missing reply and any code other than SUCCESS both fail. The message names the action and
     * the group, then either "no response" or the code followed by the server's message.
     */
    private static void check(ServiceResponse response, JobGroup jobGroup, String action) {
        if (response == null || response.getResponseCode() != ServiceResponseCode.SUCCESS) {
            throw new IstfException(String.format("Cannot %s job group %s: %s", action, jobGroup.getGroupName(),
                    response == null ? "no response" : response.getResponseCode() + " " + response.getMessage()));
        }
    }

    @Override
    public void createJob(JobGroup jobGroup) {
        JobGroupCreateRequest request = new JobGroupCreateRequest();
        request.setGroupName(jobGroup.getGroupName());
        request.getJobs().addAll(toWs(jobGroup));
        check(trigger().createJobGroup(request).getServiceResponse(), jobGroup, "create");
    }

    @Override
    public boolean startJob(JobGroup jobGroup) {
        BatchTriggerRequest request = new BatchTriggerRequest();
        request.setGroupName(jobGroup.getGroupName());
        request.getJobs().addAll(toWs(jobGroup));
        request.setWaitForResponse(true);
        check(trigger().startBatchJob(request).getServiceResponse(), jobGroup, "start");
        // Returns true whenever check passes; a failed start throws instead of returning false.
        return true;
    }

    @Override
    public void stopJob(JobGroup jobGroup) {
        BatchTriggerStopRequest request = new BatchTriggerStopRequest();
        request.setJobGroupName(jobGroup.getGroupName());
        check(trigger().stopBatchJob(request).getServiceResponse(), jobGroup, "stop");
    }

    private BatchStatusResponse status(JobGroup jobGroup) {
        BatchStatusRequest request = new BatchStatusRequest();
        request.setJobGroupName(jobGroup.getGroupName());
        return trigger().getBatchJobStatus(request);
    }

    @Override
    public boolean isJobExist(JobGroup jobGroup) {
        ServiceResponse response = status(jobGroup).getServiceResponse();
        // Only the explicit JOB_GROUP_DOES_NOT_EXIST code means absent. A missing service response
        // or any other code, error codes included, counts as existing.
        return response == null || response.getResponseCode() != ServiceResponseCode.JOB_GROUP_DOES_NOT_EXIST;
    }

    @Override
    public String getJobState(JobGroup jobGroup) {
        // Returns the reported state without passing the reply through check.
        return status(jobGroup).getCurrentState();
    }
}
