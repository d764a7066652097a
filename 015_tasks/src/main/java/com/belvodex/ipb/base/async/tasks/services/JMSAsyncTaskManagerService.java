/*
 * Queues a task by building an AsyncTaskItemInfoMsg from a persisted task and handing it to the
 * messaging service for the main JMS queue. The message carries the task id, the creation time,
 * the parent process id as producer and the task name. The messaging service must be injected
 * before queueTaskMessage is called.
 */
package com.belvodex.ipb.base.async.tasks.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskItemInfoMsg;
import com.belvodex.ipb.base.async.tasks.AsyncTaskMessage;
import com.belvodex.ipb.base.async.tasks.dao.BaseAsyncTaskJpaDao;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTask;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enqueues task messages to JMS queue.
 */
@Internal
public class JMSAsyncTaskManagerService extends BaseAsyncTaskJpaDao {

	private static final Logger LOG = LoggerFactory.getLogger(JMSAsyncTaskManagerService.class);

	private AsyncTaskMessagingService asyncTaskMessagingService;

	public void setAsyncTaskMessagingService(AsyncTaskMessagingService asyncTaskMessagingService) {
		this.asyncTaskMessagingService = asyncTaskMessagingService;
	}

	@Override
	protected AsyncTaskMessage queueTaskMessage(AsyncTask task) {
		// The message refers to the task only by id, so an unsaved task would give the consumer
		// nothing to load.
		if (task.getId() == null) {
			throw new IllegalStateException(
					"Cannot place into queue unpersistent task (task id is null)");
		}
		AsyncTaskItemInfoMsg msg = new AsyncTaskItemInfoMsg();
		msg.setCreatedTs(new Date(System.currentTimeMillis()));
		msg.setTaskId(task.getId());
		msg.setProducerUID(task.getParentProcessId());
		msg.setTaskName(task.getName());
		// Sent at once through the messaging service, which needs its template set; a send failure
		// propagates to the caller.
		asyncTaskMessagingService.queueTask(msg);
		// The message is logged with its string form.
		LOG.info("Task[{}] message was added to queue", msg);
		return msg;
	}


}
