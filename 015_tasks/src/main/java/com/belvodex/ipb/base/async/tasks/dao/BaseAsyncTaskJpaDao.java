/*
 * Stores asynchronous tasks through JPA and answers questions about them. Callers add tasks singly
 * or in bulk; each add persists the task, then hands it to queueTaskMessage, which a subclass must
 * supply to create the queue row. Count methods build JPQL from the prefixes and filters in
 * BaseTaskQueries. lockTask records a lock reason on a task, and deleteExecutedTask removes the
 * queue row, the task's properties and the task, in that order.
 */
package com.belvodex.ipb.base.async.tasks.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskMessage;
import com.belvodex.ipb.base.async.tasks.AsyncTaskPropertyInfo;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTask;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTaskQueue;
import com.belvodex.ipb.base.async.tasks.services.AsyncTaskUtils;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.scheduler.audit.domain.ProcessStatus;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import org.springframework.transaction.annotation.Transactional;

@Internal
@Transactional
public class BaseAsyncTaskJpaDao extends GenericJPADAO<AsyncTask, Long> implements BaseAsyncTaskDao {

        public BaseAsyncTaskJpaDao() {
                super(AsyncTask.class);
        }

        @Override
	@Transactional(readOnly = true)
	public Long getActiveTaskCount() {
                // Counts every AsyncTask row, whether or not it still has a queue row.
                return executeCountQuery(BaseTaskQueries.QUERY_TASK_COUNT);
	}

        @Override
        @Transactional(readOnly = true)
        public Long getQueuedTaskCount() {
                // Each queue count joins the AsyncTaskQueue count prefix with one where clause
                // from BaseTaskQueries, so the filters must each begin with " where".
                return executeCountQuery(BaseTaskQueries.QUERY_COUNT_QUEUE_ITEMS + BaseTaskQueries.FILTER_NOT_COMPLETED_ITEMS);
        }

        @Override
        @Transactional(readOnly = true)
        public Long getFailedTaskCount() {
                return executeCountQuery(BaseTaskQueries.QUERY_COUNT_QUEUE_ITEMS + BaseTaskQueries.FILTER_FAILED_ITEMS);
        }

        @Override
        @Transactional(readOnly = true)
        public Long getLockedTaskCount() {
                return executeCountQuery(BaseTaskQueries.QUERY_COUNT_QUEUE_ITEMS + BaseTaskQueries.FILTER_LOCKED_ITEMS);
        }

        @Override
        @Transactional(readOnly = true)
        public Long getProcessingTaskCount() {
                return executeCountQuery(BaseTaskQueries.QUERY_COUNT_QUEUE_ITEMS + BaseTaskQueries.FILTER_PROCESSING_ITEMS);
        }


        @Override
        @Transactional(readOnly = true)
        public Long getWaitingTaskCount() {
                return executeCountQuery(BaseTaskQueries.QUERY_COUNT_QUEUE_ITEMS + BaseTaskQueries.FILTER_WAITING_ITEMS);
        }

        @Override
        @Transactional(readOnly = true)
        public Long getCompletedTaskCount() {
                // Counts BaseProcessInfo rows whose status is COMPLETED, not queue rows, so the
                // result does not depend on whether queue rows are kept after completion.
                Query q = getEntityManager().createQuery(BaseTaskQueries.QUERY_COMPLETED_ASYNC_TASKS_INFO);
                q.setParameter("status", ProcessStatus.COMPLETED);
                return (Long) q.getSingleResult();
        }

	@Transactional(readOnly = true)
        protected Long executeCountQuery(String queryTxt) {
                Query query = getEntityManager().createQuery(queryTxt);
                // A JPQL count(...) yields a Long, which makes the cast hold.
                return (Long) query.getSingleResult();
	}

        @Override
        @Transactional
        public Long addTaskToQueue(AsyncTaskInfo taskInfo, Date executionStart) {
                AsyncTask task = AsyncTaskUtils.createTaskFromDto(taskInfo);
                getEntityManager().persist(task);
                // In this class this call always throws, so adding works only through a subclass
                // that overrides queueTaskMessage.
                AsyncTaskMessage message = queueTaskMessage(task);
                // A message without an id means no queue row was stored; the runtime exception
                // makes Spring roll back the persisted task as well.
                if (message == null || message.getId() == null) {
                        throw new IllegalStateException("Task wasn't queued properly. Queued message id is nulll");
                }
                // A queue row waits for its start; the worker takes it only from then on.
                if (message instanceof AsyncTaskQueue) {
                        ((AsyncTaskQueue) message).setExecutionAfterTs(executionStart);
                }
                return task.getId();
        }

        /**
         * Override this to queue task for execution after storing into database
         * @param task newly added task which needs to be queued
         * @return queued task's message
         */
        protected AsyncTaskMessage queueTaskMessage(AsyncTask task) {
                // Subclasses create and persist the queue row for the task and return it with its
                // id set.
                throw new UnsupportedOperationException(getClass().getSimpleName() + " doesn't support task queueing. Please use one of the extension classes");
        }

        @Override
        public Long addTaskToQueue(String taskName, Long domainObjectId) {
                // The shorter overloads pass null for the missing parent process, start time and
                // properties, and all of them end in the AsyncTaskInfo overload.
                return addTaskToQueue(taskName, domainObjectId, null);
        }

        @Override
        public Long addTaskToQueue(String taskName, Long domainObjectId, String parentProcessUid) {
                return addTaskToQueue(taskName, domainObjectId, parentProcessUid, null, null);
        }

        @Override
        public Long addTaskToQueue(String taskName, Long domainObjectId, Date executionStart, Map<String, AsyncTaskPropertyInfo> properties) {
                return addTaskToQueue(taskName, domainObjectId, null, executionStart, properties);
        }

        @Override
        public Long addTaskToQueue(String taskName, Long domainObjectId, String parentProcessUid, Date executionStart, Map<String, AsyncTaskPropertyInfo> properties) {
                AsyncTaskInfo task = new AsyncTaskInfo();
                task.setName(taskName);
                task.setDomainObjectId(domainObjectId);
                task.setParentProcessId(parentProcessUid);
                task.setProperties(properties);
                return addTaskToQueue(task, executionStart);
        }

        @Override
        @Transactional
        public void bulkAddTaskToQueue(List<AsyncTaskInfo> tasks, Date executionStart) {
                // The persistence context is flushed and cleared after each 100 tasks to keep it
                // small: 250 tasks flush at 100 and 200, and the final flush writes the last 50.
                int flush = 0;
                for (AsyncTaskInfo task : tasks) {
                        addTaskToQueue(task, executionStart);
                        flush++;
                        if (flush == 100) {
                                getEntityManager().flush();
                                flush = 0;
                                getEntityManager().clear();
                        }
                }
                getEntityManager().flush();
        }

	@Override
	public AsyncTaskInfo findTaskInfoByNameAndDomainObjectId(String name, Long domainObjectId) {
                Query query = getEntityManager().createQuery(BaseTaskQueries.QUERY_ASYNC_TASK_BY_NAME_AND_DOMAIN_OBJECT);
		query.setParameter("domainObjectId", domainObjectId);
		query.setParameter("name", name);
		// The join on properties can repeat a task once per property, so only the first row is
		// read; with no match the result is null.
		query.setMaxResults(1);
		List<AsyncTask> result = query.getResultList();
		if (result.isEmpty()) {
			return null;
		}
                return AsyncTaskUtils.createDtoFromTask(result.get(0));
	}

        @Override
        public AsyncTaskMessage getMessageByTaskId(Long id) {
                Query query = getEntityManager().createQuery(BaseTaskQueries.QUERY_QUEUE_BY_TASK_ID);
		query.setParameter("id", id);
                // getSingleResult throws when no queue row or more than one queue row has this
                // task id.
                return (AsyncTaskMessage) query.getSingleResult();
	}

	@Override
	public AsyncTaskInfo loadTaskById(Long taskId) {
		// find returns null when no task has this id.
		AsyncTask task = getEntityManager().find(AsyncTask.class, taskId);
                return AsyncTaskUtils.createDtoFromTask(task);
	}

	@Override
	public int lockTask(Long taskId, String reason) {
		// A reason longer than 2000 characters is cut to its first 1999 characters.
		if (reason != null && reason.length() > 2000) {
                        reason = reason.substring(0, 1999); // chop off overly long reason
		}
		// This bulk update goes straight to the database, so a task already loaded in this context
		// keeps its old lockReason; an unknown id gives 0.
		Query query = getEntityManager().createQuery("update AsyncTask set lockReason=:lockReason where id=:taskId");
		query.setParameter("lockReason", reason);
		query.setParameter("taskId", taskId);
		return query.executeUpdate();
	}

	@Override
	@Transactional
	public int deleteExecutedTask(AsyncTaskMessage message) {
		if (message.getTaskId() == null) {
			throw new IllegalStateException("Task id is not specified in task message upon task deletion");
		}
                getEntityManager().flush(); //if unprocessed changes are present, deleting data will cause exception thrown
                if (message instanceof AsyncTaskQueue) {
                        // The message may be detached, so it is merged first, because remove
                        // accepts only managed entities.
                        AsyncTaskMessage taskMessage = getEntityManager().merge(message);
                        getEntityManager().remove(taskMessage);
                        getEntityManager().flush();
                }
                // Properties are deleted before the task row they point to by ASYNCTASK_ID; the
                // result counts only the deleted task rows, so 0 means no task had this id.
                Query deletePropertiesQuery = getEntityManager().createQuery(BaseTaskQueries.DELETE_TASK_PROPERTY);
                Query deleteTaskQuery = getEntityManager().createQuery(BaseTaskQueries.DELETE_TASK);
		deletePropertiesQuery.setParameter("id", message.getTaskId());
		deleteTaskQuery.setParameter("id", message.getTaskId());
		deletePropertiesQuery.executeUpdate();
		return deleteTaskQuery.executeUpdate();
	}

	@Override
	public Long getActiveTasksForJobCount(String jobUID) {
                // Counts the job's tasks whose parentProcessId equals jobUID and whose lockReason
                // is still null.
                Query q = getEntityManager().createQuery(BaseTaskQueries.QUERY_TASK_COUNT + BaseTaskQueries.FILTER_ACTIVE_ITEMS);
                q.setParameter("id", jobUID);
                return (Long) q.getSingleResult();
	}
}
