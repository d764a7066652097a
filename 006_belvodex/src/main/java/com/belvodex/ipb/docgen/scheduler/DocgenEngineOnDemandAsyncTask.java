/*
 * Continues an on-demand generation. From the task's domain object id it loads the stored
 * instruction, follows its parent event id to the DocgenEventEntity, and re-runs payload
 * extraction for that pair. It then stores the payload as a new data source blob, links the blob
 * to the instruction, and queues a follow-up task under the configured integrationTaskName. The
 * steps run in this order inside one Spring transaction because each needs the one before: the
 * blob id exists only after saving, and the instruction must reference it before the next task is
 * queued. All collaborators and the task name come from @Required setters.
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
import com.belvodex.ipb.docgen.mgmt.dao.DocgenDataSourceStorageDao;
import com.belvodex.ipb.docgen.mgmt.dao.DocgenStorageDao;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenDataSourceStorage;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;
import com.belvodex.scheduler.audit.Auditor;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Internal
public class DocgenEngineOnDemandAsyncTask implements AsyncTaskAdaptor, TaskFailureListener
{
    private static final Logger log = LoggerFactory.getLogger(DocgenEngineOnDemandAsyncTask.class);

    public static final String TASK_NAME = "Docgen Async Engine On Demand Continuation";

    public static final List<String> TASK_NAMES = Collections.singletonList(TASK_NAME);

    /**
     * Name of the task queued after the data source is attached. It is set through configuration,
     * so the follow-up handler is not fixed in this class.
     */
    protected String integrationTaskName;

    protected DocgenEventEntityDao docgenEventEntityDao;
    protected DocgenStorageDao docgenStorageDao;
    protected DocgenDataSourceStorageDao docgenDataSourceStorageDao;
    protected DocgenEngine docgenEngine;

    /**
     * Used only to queue the follow-up task, with the three reserved option arguments passed as
     * null.
     */
    protected TaskSubmitHelper taskSubmitHelper;

    @Override
    public List<String> getSupportedTaskNames()
    {
        return TASK_NAMES;
    }

    @Override
    @Transactional
    public void handleTask(AsyncTaskInfo taskInfo, Auditor auditor) throws TaskProcessingException
    {
        Assert.notNull(taskInfo);

        Long taskId = taskInfo.getTaskId();
        Long docgenInstructionId = taskInfo.getDomainObjectId();
        String docgenTicket = taskInfo.getParentProcessId();

        log.info("+++ [{}] handleTask: docgen instruction id={}; docgen ticket={}", taskId, docgenInstructionId, docgenTicket);

        // Here the domain object id is an instruction id, unlike DocgenEngineAsyncTask, where it
        // is an event id.
        DocgenStorage docgenInstruction = docgenStorageDao.findById(docgenInstructionId);

        if (docgenInstruction == null)
        {
            throw new TaskProcessingException("Error, failed to load DocgenStorage instruction object id=" + docgenInstructionId + ", data can not be extracted as DocGen async event data is missing. " +
                    "This could happen if EPB_OP_DOCGEN_BYTEBLOCK table was cleared by mistake. " +
                    "Please verify your database integrity.");
        }

        // The event is reached only through the instruction, so both lookups must succeed before
        // any extraction runs.
        long docgenEventId = docgenInstruction.getParentEvent_id();

        DocgenEventEntity eventEntity = docgenEventEntityDao.findById(docgenEventId);

        if (eventEntity == null)
        {
            throw new TaskProcessingException("Error, failed to load DocgenEventEntity object id=" + docgenEventId + ", data can not be extracted as DocGen async event data is missing. " +
                    "This could happen if EPB_OP_DOCGEN_EVENT table was cleared by mistake. " +
                    "Please verify your database integrity.");
        }

        try
        {
            // re-execute extraction phase
            byte[] payload = docgenEngine.executeAsyncPayloadExtraction(eventEntity, docgenInstruction);
            // save resulting data source blob
            Long dataSourceId = saveDataSourceBlob(payload, docgenTicket, docgenEventId, docgenInstruction.getParentHistory_id());
            // update parent instruction, provide data source reference (async will use it)
            docgenInstruction.setDataSource_id(dataSourceId);
            // The data source id is set and saved only after the blob exists and before the
            // follow-up task is queued. BaseGenerateDocumentsAsyncTask in this package loads its
            // data source through this same getDataSource_id reference.
            docgenStorageDao.update(docgenInstruction);
            // submit task to Docgen async queue
            taskSubmitHelper.addTaskToQueue(integrationTaskName, docgenInstructionId, docgenTicket, eventEntity.getDocgenTemplateId(), null, null, null);

            log.debug("- [{}] handleTask: done", taskId);
        } catch (Exception e)
        {
            // Errors from extraction, saving, updating or queuing all land here and are rethrown
            // wrapped with a timestamp. The missing-record exceptions above bypass this wrapper.
            log.error("*** [{}] Error occurred while processing DocgenStorage id={}. Please see root cause:", taskId, docgenInstructionId, e);
            throw new TaskProcessingException("Error occurred at [" + DateUtils.getCurrentTimestamp() + "] while processing docgen instruction[" + docgenInstructionId + "]. " +
                    "Please correlate with server logs and investigate root cause.", e);
        }
    }

    /**
     * Builds a new DocgenDataSourceStorage stamped with the current year and timestamp and linked
     * to the ticket, the parent event and the parent history, then saves it. The id is read back
     * only after save, so the DAO's save must assign it for the caller to get a usable reference.
     */
    protected Long saveDataSourceBlob(byte payload[], String docgenTicket, long docgenEventId, long historyId)
    {
        // create new blob for per-template data source XML
        DocgenDataSourceStorage dataSourceBlob = new DocgenDataSourceStorage();
        dataSourceBlob.setYear(DateUtils.getCurrentYear());
        dataSourceBlob.setCreatedAt(DateUtils.getCurrentTimestamp());
        dataSourceBlob.setBytes(payload);
        dataSourceBlob.setDocgenTicket(docgenTicket);
        dataSourceBlob.setParentEvent_id(docgenEventId);
        dataSourceBlob.setParentHistory_id(historyId);

        docgenDataSourceStorageDao.save(dataSourceBlob);

        log.info("Saved additional dataSource content: {}", dataSourceBlob.getId());
        // The guard means the payload is decoded as UTF-8, which could be large, only when trace
        // logging is enabled.
        if (log.isTraceEnabled())
        {
            log.trace("DataSource XML: {}", new String(payload, StandardCharsets.UTF_8));
        }

        return dataSourceBlob.getId();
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
    public void setDocgenStorageDao(DocgenStorageDao docgenStorageDao)
    {
        this.docgenStorageDao = docgenStorageDao;
    }

    @Required
    public void setDocgenDataSourceStorageDao(DocgenDataSourceStorageDao docgenDataSourceStorageDao)
    {
        this.docgenDataSourceStorageDao = docgenDataSourceStorageDao;
    }

    @Required
    public void setDocgenEngine(DocgenEngine docgenEngine)
    {
        this.docgenEngine = docgenEngine;
    }

    @Required
    public void setTaskSubmitHelper(TaskSubmitHelper taskSubmitHelper)
    {
        this.taskSubmitHelper = taskSubmitHelper;
    }

    public String getIntegrationTaskName() {
        return integrationTaskName;
    }

    @Required
    public void setIntegrationTaskName(String taskName) {
        this.integrationTaskName = taskName;
    }
}
