package com.belvodex.ipb.base.async.tasks.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskManager;
import com.belvodex.ipb.base.async.tasks.AsyncTaskMessage;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTask;
import com.belvodex.ipb.base.dao.GenericDAO;

/**
 * Counts are split by queue state: queued and failed exclude completed items, processing and
 * waiting are told apart by the heartbeat, and the completed count covers processes rather than
 * queue items. A task counts as active for a job only while it has no lock reason, so lockTask
 * with a non-null reason removes it from getActiveTasksForJobCount and a null reason puts it back.
 */
@CanInvoke
public interface BaseAsyncTaskDao extends GenericDAO<AsyncTask, Long>, AsyncTaskManager {

	/**
	 * Returns number of active async tasks that are in a queue.
	 * @return number of active async tasks that are in a queue.
	 */
	Long getActiveTaskCount();
	
	/**
	 * Returns number of active tasks that are waiting to be executed.
	 * @return number of active tasks that are waiting to be executed
	 */
	Long getQueuedTaskCount();
	
	/**
	 * Returns number of active tasks that were already tried to be executed,
	 * but execution resulted in failure.
	 * @return number of failed active tasks 
	 */
	Long getFailedTaskCount();
	
	/**
	 * Returns number of active tasks that are locked by somebody.
	 * @return number of active tasks that are locked by somebody
	 */
	Long getLockedTaskCount();

	/**
	 * Returns number of active tasks that are currently processing (locked by task manager).
	 * @return number of active tasks that are processing
	 */
	Long getProcessingTaskCount();

        /**
         * Returns number of non-locked tasks which are active and waiting for processing.
         * @return number of active tasks that are waiting to process
         */
        Long getWaitingTaskCount();

	/**
	 * Returns number of processes which are in completed status.
	 * @return count of processes in completed status.
	 */
	Long getCompletedTaskCount();

	/**
	 * Searches for an async task in a queue by it's id.
	 * @param taskId async task id
	 * @return queue message of the async task
	 */
	AsyncTaskMessage getMessageByTaskId(Long taskId);

	/**
	 * Returns async task persisted in data storage.
	 * @param taskId task id
	 * @return async task
	 */
	AsyncTaskInfo loadTaskById(Long taskId);

	/**
	 * Locks task in data storage.
	 * @param taskId task id
	 * @param reason lock reason
	 * @return number of updated tasks
	 */
	int lockTask(Long taskId, String reason);

	/**
	 * Deletes a task message from data storage.
	 * @param message executed task message
	 * @return number of deleted tasks
	 */
	int deleteExecutedTask(AsyncTaskMessage message);

	/**
	 * Counts active tasks.
	 * @param jobUID Parent job UID
	 * @return active tasks
	 */
	Long getActiveTasksForJobCount(String jobUID);
}
