/*
 * Tests JobRunner.executeJob against a SOAP service that CXF publishes in this JVM on a free local
 * port, and hands that address to the runner through the batchjob.ws.endpoint system property. The
 * service records each create and start call in the shared CALLS list and answers starts with the
 * code held in startResult. The tests can therefore check the order of calls and switch the
 * outcome. The status call reports a group as existing only once a create for it is recorded. The
 * second test swaps JobRunner's static jobActions field by reflection and puts it back in a
 * finally block.
 */
package com.belvodex.ipb.eisa.utils.batchjob;

import com.belvodex.ipb.eisa.utils.batchjob.ws.BatchJobTrigger;
import com.belvodex.ipb.eisa.utils.batchjob.ws.model.*;
import com.belvodex.istf.exceptions.IstfException;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/** Runs batch jobs through a stand-in of the server's batch job web service on 127.0.0.1. */
public class JobRunnerTest {
    /**
     * Synchronized because the service methods run on CXF request threads while the test thread
     * reads the list. It is static because the nested static service class has no access to
     * instance state.
     */
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile so that a value set on the test thread is seen by the next request handled on a
     * server thread.
     */
    private static volatile ServiceResponseCode startResult = ServiceResponseCode.SUCCESS;
    private Server server;

    public static class BatchJobService implements BatchJobTrigger {
        private static ServiceResponse response(ServiceResponseCode code) {
            ServiceResponse r = new ServiceResponse();
            r.setResponseCode(code);
            return r;
        }

        public BatchStatusResponse getBatchJobStatus(BatchStatusRequest request) {
            BatchStatusResponse r = new BatchStatusResponse();
            // The reply depends only on whether a "create <group>" entry was recorded. Before the
            // first create it answers JOB_GROUP_DOES_NOT_EXIST, and after it SUCCESS, which is how
            // two runs lead to a single create.
            r.setServiceResponse(response(CALLS.contains("create " + request.getJobGroupName()) ? ServiceResponseCode.SUCCESS : ServiceResponseCode.JOB_GROUP_DOES_NOT_EXIST));
            return r;
        }

        public JobGroupCreateResponse createJobGroup(JobGroupCreateRequest request) {
            CALLS.add("create " + request.getGroupName());
            JobGroupCreateResponse r = new JobGroupCreateResponse();
            r.setServiceResponse(response(ServiceResponseCode.SUCCESS));
            return r;
        }

        public BatchTriggerResponse startBatchJob(BatchTriggerRequest request) {
            com.belvodex.ipb.eisa.utils.batchjob.ws.model.Job job = request.getJobs().get(0);
            // Records only the first job and the value of its first parameter, so each request
            // must carry at least one job with at least one parameter.
            CALLS.add("start " + request.getGroupName() + " " + job.getJobName() + " " + job.getJobParameters().getParameter().get(0).getValue());
            BatchTriggerResponse r = new BatchTriggerResponse();
            r.setServiceResponse(response(startResult));
            return r;
        }

        public BatchTriggerStopResponse stopBatchJob(BatchTriggerStopRequest request) {
            // Returns a response with no service response set, since no test here stops a job.
            return new BatchTriggerStopResponse();
        }
    }

    @BeforeClass
    public void startService() throws Exception {
        int port;
        // Binding port 0 lets the operating system pick a free port, which is read and then
        // released for CXF to bind.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String address = "http://127.0.0.1:" + port + "/BatchJobTrigger";
        JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
        factory.setServiceClass(BatchJobTrigger.class);
        factory.setServiceBean(new BatchJobService());
        factory.setAddress(address);
        server = factory.create();
        // Set after the server exists, so the runner calls the endpoint just published.
        System.setProperty("batchjob.ws.endpoint", address);
    }

    @AfterClass(alwaysRun = true)
    public void stopService() {
        server.destroy();
    }

    @Test
    public void createsTheGroupOnceThenStartsItAndReportsAFailedStart() {
        JobGroup group = new JobGroup("nightly", new Job("renewalJob").addJobParameter("date", "2024-01-31"));
        JobRunner.executeJob(group);
        JobRunner.executeJob(group);
        // The first run sees the group missing, so it creates and starts it. The second run finds
        // the group and only starts it, giving exactly one create followed by two starts.
        assertThat(CALLS).containsExactly("create nightly", "start nightly renewalJob 2024-01-31", "start nightly renewalJob 2024-01-31");
        // Switching the shared result makes the next start answer FAILED_TO_EXECUTE. executeJob is
        // expected to raise this as an IstfException whose message names the code.
        startResult = ServiceResponseCode.FAILED_TO_EXECUTE;
        assertThatThrownBy(() -> JobRunner.executeJob(group)).isInstanceOf(IstfException.class).hasMessageContaining("FAILED_TO_EXECUTE");
    }

    @Test
    public void reportsAJobThatTheServiceDidNotStartAsFailed() throws Exception {
        Field field = JobRunner.class.getDeclaredField("jobActions");
        field.setAccessible(true);
        // The field is static, hence get and set on null. The old value is kept so the finally
        // block can restore it for other tests.
        Object jobActions = field.get(null);
        // Reports the group as existing but the start as not done, so executeJob must fail with a
        // message naming the group.
        field.set(null, new SoapJobActions() {
            @Override
            public boolean isJobExist(JobGroup jobGroup) {
                return true;
            }

            @Override
            public boolean startJob(JobGroup jobGroup) {
                return false;
            }
        });
        try {
            assertThatThrownBy(() -> JobRunner.executeJob(new JobGroup("weekly", new Job("billingJob")))).isInstanceOf(IstfException.class).hasMessageContaining("weekly");
        } finally {
            field.set(null, jobActions);
        }
    }
}
