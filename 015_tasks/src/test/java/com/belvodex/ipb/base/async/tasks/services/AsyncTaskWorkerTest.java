/*
 * An integration test that loads the Spring root context, registers a recording adaptor as a bean,
 * and runs the worker once over tasks queued both in the table and on the JMS queue. It checks
 * which tasks ran, what the failure listener received, and that finished and listener-deleted
 * tasks are gone from the store.
 */
package com.belvodex.ipb.base.async.tasks.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvodex.ipb.base.async.tasks.AsyncTaskAdaptor;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskManager;
import com.belvodex.ipb.base.async.tasks.FailedTaskAction;
import com.belvodex.ipb.base.async.tasks.TaskFailureEvent;
import com.belvodex.ipb.base.async.tasks.TaskFailureListener;
import com.belvodex.ipb.base.async.tasks.TaskProcessingException;
import com.belvodex.ipb.base.async.tasks.dao.BaseAsyncTaskDao;
import com.belvodex.scheduler.audit.Auditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class AsyncTaskWorkerTest {

    @Autowired
    private ConfigurableApplicationContext context;

    @Resource(name = "asyncTaskManager")
    private AsyncTaskManager asyncTaskManager;

    @Resource(name = "jmsAsyncTaskManager")
    private AsyncTaskManager jmsAsyncTaskManager;

    @Resource(name = "asyncTaskManagerImpl")
    private BaseAsyncTaskDao asyncTaskDao;

    @Autowired
    private TaskAdaptorRegistry taskAdaptorRegistry;

    @Autowired
    private AsyncTaskWorker asyncTaskWorker;

    /** Records the tasks it runs; "test fail" tasks fail and have their failures recorded. */
    public static class RecordingAdaptor implements AsyncTaskAdaptor, TaskFailureListener {
        /**
         * The domain object ids of the tasks that ran successfully, in the order they ran.
         */
        final List<Long> handled = new ArrayList<Long>();
        final List<TaskFailureEvent> failures = new ArrayList<TaskFailureEvent>();

        @Override
        public List<String> getSupportedTaskNames() {
            return Arrays.asList("test ok", "test fail");
        }

        @Override
        public void handleTask(AsyncTaskInfo task, Auditor auditor) throws TaskProcessingException {
            if ("test fail".equals(task.getName())) {
                throw new TaskProcessingException("boom");
            }
            handled.add(task.getDomainObjectId());
        }

        @Override
        public FailedTaskAction onFailure(TaskFailureEvent event, Auditor auditor) {
            failures.add(event);
            // DELETE_TASK makes the worker remove the failing task at once instead of retrying it.
            return FailedTaskAction.DELETE_TASK;
        }
    }

    @Test
    public void queuedTasksRunAFailingOneReachesItsFailureListenerAndADelayedOneWaits() {
        RecordingAdaptor adaptor = new RecordingAdaptor();
        // The adaptor is registered at run time and then handed to the registry, so that both of
        // its task names resolve to it.
        context.getBeanFactory().registerSingleton("recordingAdaptor", adaptor);
        taskAdaptorRegistry.registerBeans(context.getBeansOfType(AsyncTaskAdaptor.class));

        // Ids 7 and 8 go to the table queue and 9 to the JMS queue. Task 10 is due one hour
        // (3600000 ms) from now, so this run skips it.
        Long queued = asyncTaskManager.addTaskToQueue("test ok", 7L);
        Long failing = asyncTaskManager.addTaskToQueue("test fail", 8L);
        jmsAsyncTaskManager.addTaskToQueue("test ok", 9L);
        asyncTaskManager.addTaskToQueue("test ok", 10L, new Date(System.currentTimeMillis() + 3600000L), null);
        asyncTaskWorker.processQueue();

        // Table rows run before messages, so 7 comes before 9. Task 10 is absent because it is not
        // yet due.
        assertEquals(Arrays.asList(7L, 9L), adaptor.handled);
        assertEquals(1, adaptor.failures.size());
        assertEquals("boom", adaptor.failures.get(0).getFailureReason());
        // The worker raised the count to 1 before calling the listener.
        assertEquals(Long.valueOf(1), adaptor.failures.get(0).getMessage().getFailureCount());
        // The task that ran and the failing task that its listener deleted are both gone from the
        // store.
        assertNull(asyncTaskDao.loadTaskById(queued));
        assertNull(asyncTaskDao.loadTaskById(failing));
    }

}
