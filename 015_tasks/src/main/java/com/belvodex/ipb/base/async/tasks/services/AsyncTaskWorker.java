/*
 * processQueue is the entry point. When a lock service is set, it takes the queue lock, runs the
 * due table rows in creation order, then drains the JMS queue, and releases the lock in a finally
 * block. Each item passes through three steps: runTask, which returns any failure as a Throwable
 * instead of throwing it; notifyFailure, which picks the FailedTaskAction; and a write step. Each
 * table read and write runs in its own short transaction through transactionTemplate. The adaptor
 * call itself sits outside these transactions.
 */
package com.belvodex.ipb.base.async.tasks.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskAdaptor;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskItemInfoMsg;
import com.belvodex.ipb.base.async.tasks.AsyncTaskMessage;
import com.belvodex.ipb.base.async.tasks.FailedTaskAction;
import com.belvodex.ipb.base.async.tasks.TaskFailureEvent;
import com.belvodex.ipb.base.async.tasks.TaskFailureListener;
import com.belvodex.ipb.base.async.tasks.dao.AsyncTaskLockService;
import com.belvodex.ipb.base.async.tasks.dao.BaseAsyncTaskDao;
import com.belvodex.ipb.base.async.tasks.dao.BaseTaskQueries;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTaskQueue;
import com.belvodex.scheduler.audit.Auditor;
import com.belvodex.scheduler.audit.test.LogAuditor;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Runs queued async tasks: the waiting rows of the AsyncTaskQueue table and, when a messaging
 * service is set, the messages of the JMS task queue. Each task goes to the adaptor registered for
 * its name; a finished task is deleted. A failed task counts the failure and goes to the adaptor's
 * {@link TaskFailureListener}; its DELETE_TASK removes the task, otherwise the task is tried again
 * until it has failed taskLockThreshold times, and is then locked (queue row) or sent to the dead
 * letter queue (message). One manager at a time works the queue, under the queue lock.
 */
@Internal
public class AsyncTaskWorker {

    private static final Logger LOG = LoggerFactory.getLogger(AsyncTaskWorker.class);

    /**
     * A row is due when the shared waiting filter matches it and it either has no execution time
     * or one at or before the moment of the query. The oldest rows come first.
     */
    private static final String QUERY_DUE_ITEMS = "select atq from AsyncTaskQueue atq" + BaseTaskQueries.FILTER_WAITING_ITEMS
            + " and (atq.executionAfterTs is null or atq.executionAfterTs <= :now) order by atq.createdTs";

    private BaseAsyncTaskDao asyncTaskDao;

    private TaskAdaptorRegistry taskAdaptorRegistry;

    private AsyncTaskLockService asyncTaskLockService;

    private AsyncTaskMessagingService asyncTaskMessagingService;

    private TransactionTemplate transactionTemplate;

    private EntityManager entityManager;

    /**
     * A default auditor built for this class; setAuditor replaces it.
     */
    private Auditor auditor = new LogAuditor(getClass());

    /**
     * The failure count at which retrying stops. With 3, the third failure locks the row or sends
     * the message to the dead letter queue.
     */
    private int taskLockThreshold = 3;

    /**
     * Runs every task that is due now.
     *
     * @return number of tasks run, failed ones included
     */
    public int processQueue() {
        // Without a lock service, the worker runs unguarded. When lock() returns false, nothing
        // runs and the call reports 0.
        if (asyncTaskLockService != null && !asyncTaskLockService.lock()) {
            return 0;
        }
        try {
            int count = 0;
            // The due list is read once per call, so rows that fall due during the run wait for
            // the next call.
            for (AsyncTaskQueue item : findDueItems()) {
                processItem(item);
                count++;
            }
            if (asyncTaskMessagingService != null) {
                AsyncTaskItemInfoMsg msg;
                while ((msg = asyncTaskMessagingService.fetchNextMessage()) != null) {
                    processMessage(msg);
                    count++;
                }
            }
            return count;
        } finally {
            // Runs even when a DAO or transaction step throws, so the lock is always freed.
            if (asyncTaskLockService != null) {
                asyncTaskLockService.unlock();
            }
        }
    }

    protected List<AsyncTaskQueue> findDueItems() {
        return transactionTemplate.execute(new TransactionCallback<List<AsyncTaskQueue>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<AsyncTaskQueue> doInTransaction(TransactionStatus status) {
                // The current time is taken inside the transaction. The query returns queue rows,
                // not tasks.
                return entityManager.createQuery(QUERY_DUE_ITEMS).setParameter("now", new Date()).getResultList();
            }
        });
    }

    protected void processItem(final AsyncTaskQueue item) {
        // A row whose task is no longer stored is not skipped: loadTaskById's null result makes
        // runTask report a failure.
        final AsyncTaskInfo task = asyncTaskDao.loadTaskById(item.getTaskId());
        item.setTask(task);
        Throwable failure = runTask(task);
        // Success is handled like a listener's DELETE_TASK, so both cases share the delete below.
        final FailedTaskAction action = failure == null ? FailedTaskAction.DELETE_TASK : notifyFailure(failure, item, task);
        transactionTemplate.execute(new TransactionCallback<Object>() {
            @Override
            public Object doInTransaction(TransactionStatus status) {
                if (action == FailedTaskAction.DELETE_TASK) {
                    asyncTaskDao.deleteExecutedTask(item);
                } else {
                    // The row is read again inside this transaction and given the count and reason
                    // that notifyFailure set on the detached item. For example, with the threshold
                    // at 3, a second failure stores only count 2 and the reason; a third also
                    // locks both the row and the task.
                    AsyncTaskQueue row = entityManager.find(AsyncTaskQueue.class, item.getId());
                    row.setFailureCount(item.getFailureCount());
                    row.setLastFailureReason(item.getLastFailureReason());
                    if (item.getFailureCount() >= taskLockThreshold) {
                        row.setLockedInd(true);
                        asyncTaskDao.lockTask(item.getTaskId(), item.getLastFailureReason());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Only the delete runs in a transaction; dead-lettering and requeueing go through the
     * messaging service outside one.
     */
    protected void processMessage(final AsyncTaskItemInfoMsg msg) {
        AsyncTaskInfo task = asyncTaskDao.loadTaskById(msg.getTaskId());
        Throwable failure = runTask(task);
        final FailedTaskAction action = failure == null ? FailedTaskAction.DELETE_TASK : notifyFailure(failure, msg, task);
        if (action == FailedTaskAction.DELETE_TASK) {
            transactionTemplate.execute(new TransactionCallback<Object>() {
                @Override
                public Object doInTransaction(TransactionStatus status) {
                    return asyncTaskDao.deleteExecutedTask(msg);
                }
            });
        } else if (msg.getFailureCount() >= taskLockThreshold) {
            asyncTaskMessagingService.sendToDeadLetter(msg);
        } else {
            // Below the threshold, the message goes back onto the queue carrying its raised
            // failure count.
            asyncTaskMessagingService.reQueue(msg);
        }
    }

    /**
     * @return the error the task ended with, or null when it ran through
     */
    protected Throwable runTask(AsyncTaskInfo task) {
        // A missing task or adaptor is returned as a failure, not thrown, so the caller counts and
        // reports it like any failing task.
        if (task == null) {
            return new IllegalStateException("Task is not stored any more");
        }
        AsyncTaskAdaptor adaptor = taskAdaptorRegistry.getAdaptor(task.getName());
        if (adaptor == null) {
            return new IllegalStateException("No adaptor is registered for task " + task.getName());
        }
        try {
            LOG.debug("running task {}", task);
            adaptor.handleTask(task, auditor);
            return null;
        } catch (Exception e) {
            LOG.error("Task {} failed", task, e);
            return e;
        }
    }

    /**
     * Counts the failure on the message and hands it to the adaptor's failure listener.
     */
    protected FailedTaskAction notifyFailure(Throwable failure, AsyncTaskMessage message, AsyncTaskInfo task) {
        // String.valueOf turns a null message into the text "null"; left keeps at most the first
        // 1024 characters.
        String reason = StringUtils.left(String.valueOf(failure.getMessage()), 1024);
        // Raised before the listener is called, so a first failure reaches it with count 1.
        message.incrFailureCount();
        if (message instanceof AsyncTaskQueue) {
            ((AsyncTaskQueue) message).setLastFailureReason(reason);
        } else {
            ((AsyncTaskItemInfoMsg) message).setLastFailureReason(reason);
        }
        // With no task, or an adaptor that is not a TaskFailureListener, DO_NOTHING is returned.
        // The callers treat any action other than DELETE_TASK the same way: the failure is kept
        // for a retry, or the item is locked or dead-lettered at the threshold.
        AsyncTaskAdaptor adaptor = task == null ? null : taskAdaptorRegistry.getAdaptor(task.getName());
        if (!(adaptor instanceof TaskFailureListener)) {
            return FailedTaskAction.DO_NOTHING;
        }
        // The threshold goes into the event so that the listener can compare it with the failure
        // count.
        TaskFailureEvent event = new TaskFailureEvent(failure, message, task, reason, taskLockThreshold);
        return ((TaskFailureListener) adaptor).onFailure(event, auditor);
    }

    @Required
    public void setAsyncTaskDao(BaseAsyncTaskDao asyncTaskDao) {
        this.asyncTaskDao = asyncTaskDao;
    }

    @Required
    public void setTaskAdaptorRegistry(TaskAdaptorRegistry taskAdaptorRegistry) {
        this.taskAdaptorRegistry = taskAdaptorRegistry;
    }

    public void setAsyncTaskLockService(AsyncTaskLockService asyncTaskLockService) {
        this.asyncTaskLockService = asyncTaskLockService;
    }

    public void setAsyncTaskMessagingService(AsyncTaskMessagingService asyncTaskMessagingService) {
        this.asyncTaskMessagingService = asyncTaskMessagingService;
    }

    @Required
    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        // Every transactional step of the worker runs through this template, built on the given
        // manager.
        this.transactionTemplate = new TransactionTemplate(transactionManager);
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    public void setAuditor(Auditor auditor) {
        this.auditor = auditor;
    }

    public void setTaskLockThreshold(int taskLockThreshold) {
        this.taskLockThreshold = taskLockThreshold;
    }

}
