/*
 * Stands in for a task manager that must accept no work. Every method first checks
 * shouldThrowException. When it is set, the method throws UnsupportedOperationException. Otherwise
 * it logs an error naming the called method and returns null, or nothing for the bulk method. The
 * flag is the only mutable state and is read on each call, so calling setShouldThrowException
 * changes all later calls.
 */
package com.belvodex.ipb.base.async.tasks.test;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskManager;
import com.belvodex.ipb.base.async.tasks.AsyncTaskPropertyInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Internal
public class NoOpAsyncTaskManager implements AsyncTaskManager {

    private static final Logger logger = LoggerFactory.getLogger(NoOpAsyncTaskManager.class);

    /**
     * The placeholder is filled with the fully qualified signature of the invoked method.
     */
    private static final String LOG_MESSAGE = "Invocation of '{}' method. No task will be added to queue.";

    /**
     * False by default, so methods log and return null until the setter enables throwing.
     */
    private boolean shouldThrowException;

    @Override
    public Long addTaskToQueue(AsyncTaskInfo taskInfo, Date executionStart) {
        // The flag is checked before logging, so in throwing mode nothing is logged.
        if (shouldThrowException)
            throw new UnsupportedOperationException("addTaskToQueue(AsyncTaskInfo, Date) is not supported.");
        logger.error(LOG_MESSAGE, "com.belvodex.ipb.base.async.tasks.test.NoOpAsyncTaskManager.addTaskToQueue(AsyncTaskInfo, Date)");
        // Returns null where an id is expected, so a caller unboxing the result to long gets a
        // NullPointerException.
        return null;
    }

    @Override
    public Long addTaskToQueue(String taskName, Long domainObjectId) {
        if (shouldThrowException)
            throw new UnsupportedOperationException("addTaskToQueue(String, Long) is not supported.");
        logger.error(LOG_MESSAGE, "com.belvodex.ipb.base.async.tasks.test.NoOpAsyncTaskManager.addTaskToQueue(String, Long)");
        return null;
    }

    @Override
    public Long addTaskToQueue(String taskName, Long domainObjectId, String parentProcessUid) {
        if (shouldThrowException)
            throw new UnsupportedOperationException("addTaskToQueue(String, Long, String) is not supported.");
        logger.error(LOG_MESSAGE, "com.belvodex.ipb.base.async.tasks.test.NoOpAsyncTaskManager.addTaskToQueue(String, Long, String)");
        return null;
    }

    @Override
    public void bulkAddTaskToQueue(List<AsyncTaskInfo> tasks, Date executionStart) {
        if (shouldThrowException)
            throw new UnsupportedOperationException("bulkAddTaskToQueue(List<AsyncTaskInfo>, Date) is not supported.");
        // The list is never read, so a null, empty or long list each produce exactly one log
        // message.
        logger.error(LOG_MESSAGE, "com.belvodex.ipb.base.async.tasks.test.NoOpAsyncTaskManager.bulkAddTaskToQueue(List<AsyncTaskInfo>, Date)");
    }

    @Override
    public Long addTaskToQueue(String taskName, Long domainObjectId, Date executionStart,
            Map<String, AsyncTaskPropertyInfo> properties) {
        if (shouldThrowException)
            throw new UnsupportedOperationException("addTaskToQueue(String, Long, Date, Map<String, AsyncTaskPropertyInfo>) is not supported.");
        logger.error(LOG_MESSAGE, "com.belvodex.ipb.base.async.tasks.test.NoOpAsyncTaskManager.addTaskToQueue(String, Long, Date, Map<String, AsyncTaskPropertyInfo>)");
        return null;
    }

    @Override
    public Long addTaskToQueue(String taskName, Long domainObjectId, String parentProcessUid, Date executionStart,
            Map<String, AsyncTaskPropertyInfo> properties) {
        if (shouldThrowException)
            throw new UnsupportedOperationException("addTaskToQueue(String, Long, String, Date, Map<String, AsyncTaskPropertyInfo>) is not supported.");
        logger.error(LOG_MESSAGE, "com.belvodex.ipb.base.async.tasks.test.NoOpAsyncTaskManager.addTaskToQueue(String, Long, String, Date, Map<String, AsyncTaskPropertyInfo>)");
        return null;
    }

    @Override
    public AsyncTaskInfo findTaskInfoByNameAndDomainObjectId(String name, Long domainObjectId) {
        if (shouldThrowException)
            throw new UnsupportedOperationException("findTaskInfoByNameAndDomainObjectId(String, Long) is not supported.");
        // Uses its own message because this method reports a null result rather than a skipped
        // queue insert.
        logger.error("Invocation of '{}' method. NULL value will be returned.", "com.belvodex.ipb.base.async.tasks.test.NoOpAsyncTaskManager.findTaskInfoByNameAndDomainObjectId(String, Long)");
        return null;
    }

    public void setShouldThrowException(boolean shouldThrowException) {
        this.shouldThrowException = shouldThrowException;
    }

}
