package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Manages the processing of the Asynchronous Tasks.
 */
@CanInvoke
public interface AsyncTaskManager {

    /**
     * add Task to queue
     * 
     * @param taskName name of the task
     * @param domainObjectId id of the domain object
     * @param producerUID id of the producer (mentioned in AsyncTaskInfo)
     * @param startTs time of the execution (mentioned in AsyncTaskInfo)
     * @param taskProperties set of task property info entities
     * @return id of the async task
     */
    Long addTaskToQueue(String taskName, Long domainObjectId, String producerUID, Date startTs, Map<String, AsyncTaskPropertyInfo> taskProperties);

    /**
     * add Task to queue
     * 
     * @param taskName name of the task
     * @param domainObjectId id of the domain object
     * @param startTs time of the execution (mentioned in AsyncTaskInfo)
     * @param taskProperties set of task property info entities
     * @return id of the async task
     */
    Long addTaskToQueue(String taskName, Long domainObjectId, Date startTs, Map<String, AsyncTaskPropertyInfo> taskProperties);

    /**
     * Adds task to queue
     * 
     * @param taskName name of task
     * @param domainObjectId id of domain object
     * @param producerUID id of the producer (mentioned in AsyncTaskInfo)
     * @return id of task
     */
    Long addTaskToQueue(String taskName, Long domainObjectId, String producerUID);

    /**
     * Adds one or more tasks to queue
     * 
     * @param tasks tasks to add to queue
     * @param tsToStart time of the execution
     */
    void bulkAddTaskToQueue(List<AsyncTaskInfo> tasks, Date tsToStart);

    /**
     * Adds task to queue
     * 
     * @param taskName name of task
     * @param domainObjectId id of domain object
     * @return id of task
     */
    Long addTaskToQueue(String taskName, Long domainObjectId);

    /**
     * Adds task to queue.
     * 
     * @param task task to add
     * @param tsToStart time of the execution
     * @return taskId
     */
    Long addTaskToQueue(AsyncTaskInfo task, Date tsToStart);

    /**
     * Finds task for given name and domain object id.
     * 
     * @param taskName name of task to find
     * @param domainObjectId domain object id
     * @return task
     */
    AsyncTaskInfo findTaskInfoByNameAndDomainObjectId(String taskName, Long domainObjectId);

}
