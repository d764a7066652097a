/*
 * Runs one queued document-generation task. It resolves the task's domain object id to a stored
 * docgen instruction and, when the instruction references one, loads its data source. It then
 * hands both byte arrays to the DocgenHandler through a new ExecutionContext before calling
 * execute. The storage DAO, data source DAO and handler are set through setters before any task is
 * handled: the data source DAO is optional, and the other two are marked @Required. Failures
 * surface as TaskProcessingException, and onFailure asks for no follow-up action.
 */
package com.belvodex.ipb.docgen.scheduler;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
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
import com.belvodex.ipb.services.docgen.integration.DocgenHandler;
import com.belvodex.ipb.services.docgen.integration.ExecutionContext;
import com.belvodex.ipb.services.docgen.integration.ExecutionContextImpl;
import com.belvodex.scheduler.audit.Auditor;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.Assert;

@CanInvoke
@CanExtend
public abstract class BaseGenerateDocumentsAsyncTask implements AsyncTaskAdaptor, TaskFailureListener
{

	private static final Logger LOG = LoggerFactory.getLogger(BaseGenerateDocumentsAsyncTask.class);
	
	public static final String TASK_NAME = "Docgen Generate Documents";

	/**
	 * A single-element list that cannot be modified, so the adaptor answers only to TASK_NAME;
	 * subclasses share this name unless they override getSupportedTaskNames.
	 */
	public static final List<String> taskNames = Collections.singletonList(TASK_NAME);

	protected DocgenStorageDao docgenStorageDao;
	protected DocgenDataSourceStorageDao docgenDataSourceStorageDao;
	protected DocgenHandler docgenHandler;

	@Override
	public List<String> getSupportedTaskNames()
	{
		return taskNames;
	}

	@Override
	public void handleTask(AsyncTaskInfo taskInfo, Auditor auditor) throws TaskProcessingException
	{
		// A null task info fails here with Spring's IllegalArgumentException, not with a
		// TaskProcessingException.
		Assert.notNull(taskInfo);

		Long taskId = taskInfo.getTaskId();
		Long instructionId = taskInfo.getDomainObjectId();
		String docgenTicket = taskInfo.getParentProcessId();

		LOG.info("+++ [{}] handleTask: docgen instruction id={}; docgen ticket={}", taskId, instructionId, docgenTicket);

		DocgenStorage docgenInstruction = docgenStorageDao.findById(instructionId);

		// This is thrown before the try block, so the caller gets this specific message as is, not
		// folded into the generic processing error below.
		if (docgenInstruction == null)
		{
			throw new TaskProcessingException("Error, failed to load DocGen instruction object id=" + instructionId + ", documents can not be generated because DocGen instruction is missing. " +
			        "This could happen if EPB_OP_DOCGEN_BYTEBLOCK table was cleared by mistake. " +
					"Please verify your database integrity.");
		}

		// load attached DataSource and place onto execution context for further use
		DocgenDataSourceStorage docgenDataSource = null;

		if (docgenInstruction.getDataSource_id() != null)
		{
			// A missing data source DAO only logs a warning: the instruction is still generated,
			// but with no data source on the context.
			if (docgenDataSourceStorageDao == null)
			{
				LOG.warn("DOCGEN: DATA SOURCE STORAGE BEAN IS NOT CONFIGURED");
			}
			else
			{
				LOG.info("    [{}] loading referenced DataSource XML, id={}", taskId, docgenInstruction.getDataSource_id());

				docgenDataSource = docgenDataSourceStorageDao.findById(docgenInstruction.getDataSource_id());
			}
		}

		try
		{
			// The context is built fresh for each task and must be set on the handler before
			// execute, so that the handler works on this task's instruction and data source bytes.
			ExecutionContext ec = new ExecutionContextImpl(taskId, instructionId, docgenTicket);
			ec.setInstruction(docgenInstruction.getBytes());

			if (docgenDataSource != null)
			{
				ec.setDataSource(docgenDataSource.getBytes());
			}

			docgenHandler.setExecutionContext(ec);
			docgenHandler.execute();
		} catch (Exception e)
		{
			// Any exception from building the context or from the handler is logged with its stack
			// trace and rethrown wrapped. The current timestamp goes into the message so it can be
			// matched against server logs.
			LOG.error("*** [{}] Error occurred while processing docgen instruction[{}]. Please see root cause:", taskId, instructionId, e);
			throw new TaskProcessingException("Error occurred at [" + DateUtils.getCurrentTimestamp() + "] while processing docgen instruction[" + instructionId + "]. "
					+ "Please correlate with server logs and investigate root cause.", e);
		}
	}

	@Override
	public FailedTaskAction onFailure(TaskFailureEvent event, Auditor auditor)
	{
        // Ignores the event and the auditor and returns DO_NOTHING for every failure.
        return FailedTaskAction.DO_NOTHING;
	}

	// Initialisation methods

	public DocgenStorageDao getDocgenStorageDao()
	{
		return docgenStorageDao;
	}

	@Required
	public void setDocgenStorageDao(DocgenStorageDao docgenStorageDao)
	{
		this.docgenStorageDao = docgenStorageDao;
	}

	public DocgenHandler getDocgenHandler()
	{
		return docgenHandler;
	}

	@Required
	public void setDocgenHandler(DocgenHandler docgenHandler)
	{
		this.docgenHandler = docgenHandler;
	}
	
	public DocgenDataSourceStorageDao getDocgenDataSourceStorageDao()
	{
		return docgenDataSourceStorageDao;
	}

	public void setDocgenDataSourceStorageDao(DocgenDataSourceStorageDao docgenDataSourceStorageDao)
	{
		this.docgenDataSourceStorageDao = docgenDataSourceStorageDao;
	}

	@Override
	public String toString()
	{
		return "BaseGenerateDocumentsAsyncTask['" + TASK_NAME + "']";
	}
}
