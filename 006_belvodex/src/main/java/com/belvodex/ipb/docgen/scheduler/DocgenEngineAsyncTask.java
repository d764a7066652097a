/*
 * Runs the asynchronous extraction step for one docgen event. The task's domain object id is
 * looked up as a DocgenEventEntity and passed to DocgenEngine.executeAsyncExtraction. The class
 * handles only TASK_NAME, runs handleTask inside a Spring transaction, and reports a missing event
 * or an engine failure as TaskProcessingException. Both collaborators come from @Required setters
 * and must be set before handleTask is called.
 */
package com.belvodex.ipb.docgen.scheduler;

import com.belvodex.docgen.core.impl.DocgenEngine;
import com.belvodex.docgen.history.dao.DocgenEventEntityDao;
import com.belvodex.docgen.history.domain.DocgenEventEntity;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskAdaptor;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.FailedTaskAction;
import com.belvodex.ipb.base.async.tasks.TaskFailureEvent;
import com.belvodex.ipb.base.async.tasks.TaskFailureListener;
import com.belvodex.ipb.base.async.tasks.TaskProcessingException;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.scheduler.audit.Auditor;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Internal
public class DocgenEngineAsyncTask implements AsyncTaskAdaptor, TaskFailureListener
{
    private static final Logger log = LoggerFactory.getLogger(DocgenEngineAsyncTask.class);

    public static final String TASK_NAME = "Docgen Async Engine";

    /**
     * getSupportedTaskNames returns this list as is, and singletonList rejects any change to it.
     */
    public static final List<String> TASK_NAMES = Collections.singletonList(TASK_NAME);

    private DocgenEventEntityDao docgenEventEntityDao;
    private DocgenEngine docgenEngine;

    @Override
    public List<String> getSupportedTaskNames()
    {
        return TASK_NAMES;
    }

    @Override
    @Transactional
    public void handleTask(AsyncTaskInfo taskInfo, Auditor auditor) throws TaskProcessingException
    {
        // A null task info fails here with Spring's IllegalArgumentException before any lookup.
        Assert.notNull(taskInfo);

        Long taskId = taskInfo.getTaskId();
        Long docgenEventId = taskInfo.getDomainObjectId();
        String docgenTicket = taskInfo.getParentProcessId();

        log.info("+++ [{}] handleTask: docgen event id={}; docgen ticket={}", taskId, docgenEventId, docgenTicket);

        DocgenEventEntity eventEntity = docgenEventEntityDao.findById(docgenEventId);

        if (eventEntity == null)
        {
            // This is raised outside the try, so the missing-event message is not replaced by the
            // generic wrapper below.
            throw new TaskProcessingException("Error, failed to load DocgenEventEntity object id=" + docgenEventId + ", data can not be extracted as DocGen async event data is missing. " +
                    "This could happen if EPB_OP_DOCGEN_EVENT table was cleared by mistake. " +
                    "Please verify your database integrity.");
        }

        try
        {
            docgenEngine.executeAsyncExtraction(eventEntity);

            log.debug("- [{}] handleTask: done", taskId);
        } catch (Exception e)
        {
            // The ticket is logged next to the event id to tie the failure to its parent process.
            // The thrown exception keeps the original cause.
            log.error("*** [{}] Error occurred while processing DocgenEventEntity id={} (ticket# {}). Please see root cause:", taskId, docgenEventId, docgenTicket, e);
            throw new TaskProcessingException("Error occurred at [" + DateUtils.getCurrentTimestamp() + "] while processing DocgenEvent[" + docgenEventId + "]. " +
                    "Please correlate with server logs and investigate root cause.", e);
        }
    }

    @Override
    public FailedTaskAction onFailure(TaskFailureEvent event, Auditor auditor)
    {
        // Ignores the event and the auditor and returns DO_NOTHING for every failure.
        return FailedTaskAction.DO_NOTHING;
    }

    // Initialisation methods

    @Required
    public void setDocgenEventEntityDao(DocgenEventEntityDao docgenEventEntityDao)
    {
        this.docgenEventEntityDao = docgenEventEntityDao;
    }

    @Required
    public void setDocgenEngine(DocgenEngine docgenEngine)
    {
        this.docgenEngine = docgenEngine;
    }

}
