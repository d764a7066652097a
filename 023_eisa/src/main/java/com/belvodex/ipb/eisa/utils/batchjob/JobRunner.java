/*
 * Runs a JobGroup through a JobActions backend and records, per group name, its state and any
 * failure in static concurrent maps. On the context path executeJob keeps these records until the
 * phase start time changes; otherwise it clears them on every call. It then sends a pending job to
 * the test context, to PEFManager as a sync job, or straight to executeJobLocally. The static
 * initialiser configures jobActions and replaces it with the result of applyListener.
 */
package com.belvodex.ipb.eisa.utils.batchjob;

import com.belvodex.ipb.eisa.base.application.ApplicationFactory;
import com.belvodex.ipb.eisa.pef.PEFManager;
import com.belvodex.ipb.eisa.utils.TimeSetterUtil;
import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.exec.core.TimedTestContext;
import com.belvodex.istf.exec.testng.TimeShiftTestUtil;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobRunner {
    private static final Logger LOGGER = LoggerFactory.getLogger(JobRunner.class);
    /**
     * Keyed by group name; a missing entry reads as FALSE, meaning not yet run.
     */
    private static ConcurrentHashMap<String, JobState> jobStateHolder = new ConcurrentHashMap();
    private static ConcurrentHashMap<String, RuntimeException> jobExceptionHolder = new ConcurrentHashMap();
    @ClassConfigurator.Configurable(
            byClassName = true
    )
    private static JobActions jobActions = new SoapJobActions();
    /**
     * Phase start seen by the last call on the context path; because it starts null, the first
     * such call always clears the state.
     */
    protected static LocalDateTime currentPhase;

    public JobRunner() {
    }

    public static void executeJob(JobGroup jobGroup, Boolean forceExecution) {
        ApplicationFactory.getInstance().getMainApplication().close();
        if (isPef()) {
            LocalDateTime phaseTime = TimeSetterUtil.getInstance().getPhaseStartTime();
            // Comparing phases keeps a job to one run per phase: a later call in the same phase
            // finds TRUE and skips, or finds FAILED and rethrows.
            if (!phaseTime.equals(currentPhase)) {
                clearJobsState();
                currentPhase = phaseTime;
            }
        } else {
            // Because the maps are emptied here, outside the context path the state below is
            // always FALSE, so the TRUE and FAILED branches are only reached on the context path.
            clearJobsState();
        }

        // Forcing, or PEFManager being enabled, resets the state so the job runs again even if it
        // already succeeded or failed this phase.
        if (forceExecution || PEFManager.getInstance().isEnabled()) {
            setJobState(jobGroup.getGroupName(), JobState.FALSE);
        }
        switch (getJobState(jobGroup.getGroupName())) {
            case FALSE:
                try {
                    if (isPef()) {
                        executeJobByPEF(jobGroup, forceExecution);
                    } else if (PEFManager.getInstance().isEnabled()) {
                        PEFManager.getInstance().executeJob(com.belvodex.istf.sync.Job.create(generateJobNamePEF(jobGroup), () -> {
                            return executeJobLocally(jobGroup);
                        }));
                    } else {
                        executeJobLocally(jobGroup);
                    }
                    LOGGER.info(String.format("Job '%s' was executed successfully", jobGroup.getGroupName()));
                } catch (Exception e) {
                    setJobState(jobGroup.getGroupName(), JobState.FAILED);
                    setException(jobGroup.getGroupName(), new IstfException(String.format("Job %s execution has been failed", jobGroup.getGroupName()), e));
                    throw e;
                }
                break;
            case TRUE:
                LOGGER.info("Job {} has been already executed", jobGroup.getGroupName());
                break;
            case FAILED:
                LOGGER.info("Job {} execution is FAILED", jobGroup.getGroupName());
                throw getJobException(jobGroup.getGroupName());
            default:
        }

    }

    public static void executeJob(JobGroup jobGroup) {
        executeJob(jobGroup, false);
    }

    public static void executeJob(JobGroup job, int timeout) {
        LOGGER.info("Pause before " + job.getGroupName() + " job execution is called");
        Waiters.SLEEP(timeout).go();
        executeJob(job, false);
    }

    private static boolean executeJobLocally(JobGroup jobGroup) {
        LOGGER.info(getFullName() + " is running job: " + jobGroup.getGroupName());

        try {
            // TRUE is set before create and start are tried, so while they run the group already
            // reads as executed.
            setJobState(jobGroup.getGroupName(), JobState.TRUE);
            if (!jobActions.isJobExist(jobGroup)) {
                jobActions.createJob(jobGroup);
            }

            if (!jobActions.startJob(jobGroup)) {
                throw new IstfException(String.format("Job %s was not started", jobGroup.getGroupName()));
            }
            return true;
        } catch (Exception e) {
            // A failed create or start reaches the caller, which marks the job FAILED.
            throw e;
        }
    }

    private static void executeJobByPEF(JobGroup job, boolean forceExecution) {
        // Test name and thread id are taken on the calling thread so the callback can log them
        // beside the id of the thread it actually runs on.
        String testName = TimeSetterUtil.getInstance().getContext().getName();
        long testThreadId = Thread.currentThread().getId();
        // Carries the failure out of the callback, which returns FALSE instead of throwing; it
        // becomes the cause of the exception thrown below.
        AtomicReference<Exception> jobException = new AtomicReference();
        Callable<Boolean> jobCallback = () -> {
            long curThreadId = Thread.currentThread().getId();

            try {
                LOGGER.info("Attempt to execute job '{}' in callback (testName='{}',testThreadId={},curThreadId={})", new Object[]{job.getGroupName(), testName, testThreadId, curThreadId});
                executeJobLocally(job);
                LOGGER.info("Job '{}' callback was executed successfully (testName='{}')", job.getGroupName(), testName);
                return Boolean.TRUE;
            } catch (Exception e) {
                LOGGER.error(String.format("Exception was caught (job='%s',testName='%s',testThreadId=%d,curThreadId=%d)", job.getGroupName(), testName, testThreadId, curThreadId), e);
                jobException.set(e);
                return Boolean.FALSE;
            }
        };
        boolean isSuccess = getContext().executeJob(job.getGroupName(), jobCallback, forceExecution);
        if (!isSuccess) {
            throw new IstfException(String.format("Job '%s' execution failed: \n", job.getGroupName()), jobException.get());
        }
    }

    protected static String getFullName() {
        // Walks frames from innermost outward, overwriting the result each time, and stops at the
        // first class starting with sun.reflect. or containing java.lang.Class. The result, as
        // Class.method:line, is the last frame before that, or the outermost frame when none
        // matches, or empty for an empty trace.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String fullName = "";

        for(StackTraceElement element : stackTraceElements) {
            if (element.getClassName().startsWith("sun.reflect.") || element.getClassName().contains("java.lang.Class")) {
                break;
            }

            fullName = element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber();
        }

        return fullName;
    }

    private static void setJobState(String jobName, JobState state) {
        jobStateHolder.put(jobName, state);
    }

    private static void setException(String jobName, RuntimeException e) {
        jobExceptionHolder.put(jobName, e);
    }

    private static JobState getJobState(String jobName) {
        return jobStateHolder.computeIfAbsent(jobName, (name) -> JobState.FALSE);
    }

    private static RuntimeException getJobException(String jobName) {
        // With no recorded exception a generic RuntimeException is returned, so the FAILED branch
        // always has something to throw.
        return Optional.ofNullable(jobExceptionHolder.get(jobName)).orElse(new RuntimeException("Exception is not defined."));
    }

    private static void clearJobsState() {
        jobStateHolder.clear();
        jobExceptionHolder.clear();
    }

    private static String generateJobNamePEF(JobGroup jobGroup) {
        // Builds a key from the group and each job with parameters; group G with job J and
        // parameters {a=1} gives JobGroup[G]_jobName[J]_params[{a=1}], while jobs without
        // parameters add nothing.
        StringBuffer name = new StringBuffer(String.format("JobGroup[%1$s]", jobGroup.getGroupName()));
        jobGroup.getJobs().forEach((job) -> {
            if (Objects.nonNull(job.getJobParameters())) {
                name.append("_").append("jobName[").append(job.getJobName()).append("]_params[").append(StringUtils.join(new Map[]{job.getJobParameters()})).append("]");
            }

        });
        return name.toString();
    }

    private static Boolean isPef() {
        return TimeSetterUtil.getInstance().isPEF();
    }

    private static TimedTestContext getContext() {
        return TimeShiftTestUtil.getContext();
    }

    static {
        // Runs after jobActions gets its default SoapJobActions, and applyListener is applied to
        // whatever instance the field holds after configuration.
        ClassConfigurator configurator = new ClassConfigurator(JobRunner.class);
        configurator.applyConfiguration();
        jobActions = jobActions.applyListener();
    }

    /**
     * TRUE means run or being run this phase, FALSE not yet run, FAILED the last run threw.
     */
    public static enum JobState {
        TRUE,
        FALSE,
        FAILED;

        private JobState() {
        }
    }
}
