/*
 * Queues a task by writing an AsyncTaskQueue row in the current transaction instead of sending a
 * message. The task must already have an id. The new row is persisted and then given a transient
 * DTO copy of the task, so it can answer producer and task-name queries.
 */
package com.belvodex.ipb.base.async.tasks.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskMessage;
import com.belvodex.ipb.base.async.tasks.dao.BaseAsyncTaskJpaDao;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTask;
import com.belvodex.ipb.base.async.tasks.domain.AsyncTaskQueue;

import java.util.Date;

import org.springframework.transaction.annotation.Transactional;

@Internal
@Transactional
public class DBAsyncTaskManagerService extends BaseAsyncTaskJpaDao {

    @Override
    protected AsyncTaskMessage queueTaskMessage(AsyncTask task) {
        // The queue row refers to the task only by id, so an unsaved task cannot be queued.
        if (task.getId() == null) {
            throw new IllegalStateException("Cannot place into queue unpersistent task (task id is null)");
        }
        AsyncTaskQueue item = new AsyncTaskQueue();
        item.setTaskId(task.getId());
        item.setCreatedTs(new Date(System.currentTimeMillis()));
        // Persisted before the DTO is attached; the task field is transient, so it is never
        // stored, whatever the order.
        getEntityManager().persist(item);
        // Without this, getProducerUID and getTaskName on the returned item would give null.
        item.setTask(AsyncTaskUtils.createDtoFromTask(task));
        return item;
    }

}
