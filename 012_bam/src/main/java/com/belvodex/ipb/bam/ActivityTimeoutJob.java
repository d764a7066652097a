/*
 * Scheduled job that marks running activities as timed out with one bulk JPQL update. Each run
 * first applies any timeout= override from the job's UI parameters. It then binds the target and
 * source statuses and the time cut-offs, executes the update, records the row count as the OK item
 * counter, and audits that count. Any failure is audited and reported as JOB_FAILED rather than
 * thrown.
 */
package com.belvodex.ipb.bam;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.scheduler.JobResults;
import com.belvodex.scheduler.SchedulerJobException;
import com.belvodex.scheduler.audit.Auditor;
import com.belvodex.scheduler.job.BaseAuditingJob;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@CanExtend
public class ActivityTimeoutJob extends BaseAuditingJob {
    private static final String TIMEOUT_PARAM_NAME = "timeout=";
    /**
     * An activity qualifies when it is still RUNNING and either its validUntil has passed or, with
     * no validUntil, it started before the timeout cut-off. Qualifying rows also get validUntil
     * cleared and endedTime set to the run time.
     */
    private static final String TIMEOUT_QUERY_STR = "UPDATE Activity a SET a.lastStatus=:toStatus, a.validUntil=NULL, a.endedTime=:statusTime " +
            "WHERE ((a.validUntil != NULL and a.validUntil<:now) or (a.validUntil = NULL and a.startedTime<:timeoutTime)) " +
            "and a.lastStatus=:fromStatus";
    private static Logger LOG = LoggerFactory.getLogger(ActivityTimeoutJob.class);
    private EntityManager entityManager;
    /**
     * The value is in seconds, so 1200 is 20 minutes. An override parsed during a run stays in
     * this field for later runs of the same instance.
     */
    private Integer timeout = 1200;

    @Override
    public JobResults doExecute(Map context, Auditor audit) throws SchedulerJobException {
        try {
            String uiParams = (String) context.get("JOB_UI_PARAMS");
            // This must run before timeoutTime is computed below, so that an override applies to
            // the current run.
            parseTimeoutParam(uiParams);
            Query query = entityManager.createQuery(TIMEOUT_QUERY_STR);
            query.setParameter("toStatus", ActivityStatus.TIMEOUT);
            query.setParameter("fromStatus", ActivityStatus.RUNNING);

            Date statusTime = new Date();

            audit.debug(MessageFormat.format("Processing activities scheduled to complete till {0}.",
                    DateFormat.getDateTimeInstance().format(statusTime)));

            query.setParameter("statusTime", statusTime);
            Date now = new Date(Calendar.getInstance().getTimeInMillis());
            query.setParameter("now", now);
            // For example, a timeout of 1200 and now of 12:00:00 give a cut-off of 11:40:00; the
            // 1000L keeps the multiplication in long arithmetic. A zero or negative timeout binds
            // null instead. Since a comparison with NULL is never true in SQL, only activities
            // with an expired validUntil then qualify.
            Date timeoutTime = (timeout > 0) ? new Date(now.getTime() - timeout * 1000L) : null;
            query.setParameter("timeoutTime", timeoutTime);

            int updatedCount = query.executeUpdate();
            setOkItemCounter(updatedCount);

            audit.info(MessageFormat.format("Status {0} set to {1} activities.", ActivityStatus.TIMEOUT, updatedCount));
        } catch (Exception e) {
            String message = MessageFormat.format("Activity timout job execution failed due to: {0}", e.getMessage());
            audit.error(message);
            return JobResults.JOB_FAILED;
        }
        return JobResults.JOB_SUCCESSFUL;
    }

    @Override
    public void interrupt() {
        //nothing to interrupt
    }

    public void parseTimeoutParam(String cmd) {
        LOG.debug(". activityTimeoutJob: command line={}", cmd);
        if (StringUtils.isEmpty(cmd)) {
            return;
        }
        // Entries are split on commas without trimming, so only entries that start exactly with
        // timeout= match. For example, "timeout=600,mode=x" sets 600, while " timeout=600" with a
        // leading space is ignored. When several entries match, the last parsable one wins. An
        // unparsable value leaves the previous timeout in place.
        String[] jobUIParams = cmd.split(",");
        for (String param : jobUIParams) {
            if (param.startsWith(TIMEOUT_PARAM_NAME)) {
                String timeoutStr = param.replace(TIMEOUT_PARAM_NAME, "").trim();
                try {
                    timeout = Integer.parseInt(timeoutStr);
                } catch (NumberFormatException e) {
                    LOG.error("  . failed to override by Integer[{}], exception occurred: {}", timeoutStr, e);
                }
            }
        }
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public String getJobName() {
        return "activityTimeoutJob";
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }
}
