/*
 * Runs each submitted task at once, in the caller's thread, instead of queueing it. Every
 * addTaskToQueue overload builds or receives an AsyncTaskInfo and ends in
 * addTaskToQueue(AsyncTaskInfo, Date). That method gives the task an id, finds an adaptor by task
 * name through TaskAdaptorRegistry using the Spring application context, and passes the task and
 * the current auditor to it. setApplicationContext must have run before any submission, because
 * the adaptor lookup depends on that context.
 */
package com.belvodex.ipb.base.async.tasks.test;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskAdaptor;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskManager;
import com.belvodex.ipb.base.async.tasks.AsyncTaskPropertyInfo;
import com.belvodex.ipb.base.async.tasks.TaskProcessingException;
import com.belvodex.ipb.base.async.tasks.services.TaskAdaptorRegistry;
import com.belvodex.scheduler.audit.Auditor;
import com.belvodex.scheduler.audit.test.LogAuditor;
import com.google.common.base.Preconditions;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * An implementation for testing purposes. Any task submitted to task heap is executed immediately(regardless to present execution context)
 * 
 *
 */
@Internal
public class ImmediateExecutionAsyncTaskManager implements AsyncTaskManager, ApplicationContextAware
{

	/**
	 * Starts as a LogAuditor for this class; setAuditor replaces it, and each later adaptor call
	 * gets whichever auditor is current at that moment.
	 */
	private Auditor auditor = new LogAuditor(getClass()); 
	
	private ApplicationContext applicationContext;		

    /**
     * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;            
    }
	
    public void setAuditor(Auditor auditor) {
        this.auditor = auditor;
    }

    @Override
    public Long addTaskToQueue(AsyncTaskInfo taskInfo, Date executionStart) {
    	// The id is the current wall-clock millisecond, so two tasks submitted within the same
    	// millisecond both get the same value, e.g. both return 1000.
    	Long id = System.currentTimeMillis();
    	taskInfo.setTaskId(id);
        AsyncTaskAdaptor adaptor = TaskAdaptorRegistry.getRegistry(applicationContext).getAdaptor(taskInfo.getName());
        // With no adaptor registered under the name, an IllegalStateException is thrown before any
        // handling, though the id has already been written into taskInfo.
        Preconditions.checkState(adaptor != null, "Could not find adaptor for async task %s", taskInfo);       
        try {        	
	        // executionStart is never consulted, so a task dated in the future still runs now and
	        // completes before this method returns.
	        adaptor.handleTask(taskInfo, auditor);
        } catch (TaskProcessingException e) {
        	// The checked TaskProcessingException is wrapped unchecked because the interface
        	// method declares no checked exception; the caller then gets no id.
        	throw new RuntimeException("Unable to process task with name=" + taskInfo.getName(), e);
        }
        return id;
    }	
    
    /**
     * @see com.belvodex.ipb.base.async.tasks.AsyncTaskManager#addTaskToQueue(java.lang.String, java.lang.Long)
     */
    @Override
    public Long addTaskToQueue(String taskName, Long domainObjectId) {
        // Ends in the five-argument overload with no parent uid, start date or properties.
        return addTaskToQueue(taskName, domainObjectId, (String) null);
    }

    /**
     * @see com.belvodex.ipb.base.async.tasks.AsyncTaskManager#addTaskToQueue(java.lang.String, java.lang.Long, java.lang.String)
     */
    @Override
    public Long addTaskToQueue(String taskName, Long domainObjectId, String parentProcessUid) {
        return addTaskToQueue(taskName, domainObjectId, parentProcessUid, null, null);
    }
    
    /**
     * @see com.belvodex.ipb.base.async.tasks.AsyncTaskManager#bulkAddTaskToQueue(java.util.List, java.util.Date)
     */
    @Override
    public void bulkAddTaskToQueue(List<AsyncTaskInfo> tasks, Date executionStart) {
        // Tasks run one by one in list order; an exception stops the loop, so earlier tasks have
        // already run and later ones never do.
        for (AsyncTaskInfo task : tasks) {
            addTaskToQueue(task, executionStart);
        }
    }

    /**
     * @see com.belvodex.ipb.base.async.tasks.AsyncTaskManager#addTaskToQueue(java.lang.String, java.lang.Long, java.util.Date, java.util.Map)
     */
    @Override
    public Long addTaskToQueue(String taskName, Long domainObjectId, Date executionStart, Map<String, AsyncTaskPropertyInfo> properties) {
        return addTaskToQueue(taskName, domainObjectId, null, executionStart, properties);
    }

    /**
     * @see com.belvodex.ipb.base.async.tasks.AsyncTaskManager#addTaskToQueue(java.lang.String, java.lang.Long, java.lang.String, java.util.Date, java.util.Map)
     */
    @Override
    public Long addTaskToQueue(
            String taskName, 
            Long domainObjectId, 
            String parentProcessUid, 
            Date executionStart,
            Map<String, AsyncTaskPropertyInfo> properties) {

        // A fresh task info carries only name, domain object id, parent id and properties; the id
        // is assigned later in the two-argument overload.
        AsyncTaskInfo info = new AsyncTaskInfo();

        info.setName(taskName);
        info.setDomainObjectId(domainObjectId);
        info.setParentProcessId(parentProcessUid);
        info.setProperties(properties);

        return addTaskToQueue(info, executionStart);
    }

	@Override
	public AsyncTaskInfo findTaskInfoByNameAndDomainObjectId(String name,
			Long domainObjectId) {
		// Always returns null, since no submitted task is kept anywhere in this class.
		return null;
	}

}
