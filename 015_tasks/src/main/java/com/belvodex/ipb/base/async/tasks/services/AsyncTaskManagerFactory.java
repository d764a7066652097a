/*
 * Supplies the AsyncTaskManager to use. When the enabled flag is set, it returns the Spring bean
 * named asyncTaskManagerImpl; otherwise it returns a new no-op manager. Spring injects the context
 * and the flag through the two setters before createAsyncTaskManager is called.
 */
package com.belvodex.ipb.base.async.tasks.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.async.tasks.AsyncTaskManager;
import com.belvodex.ipb.base.async.tasks.test.NoOpAsyncTaskManager;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Provides the "asyncTaskManagerImpl" bean when the manager is enabled,
 * otherwise a no-op manager.
 */
@Internal
public class AsyncTaskManagerFactory implements ApplicationContextAware {

	private ApplicationContext applicationContext;
	private boolean managerEndabled;
	
	public AsyncTaskManager createAsyncTaskManager() {
		// The flag defaults to false, so until setManagerEndabled(true) every call builds a fresh
		// no-op instance.
		if (!managerEndabled) {
			return new NoOpAsyncTaskManager();
		} else {
			// Looks the bean up by name and type on every call; this needs the application context
			// to have been injected, or it fails with a null pointer.
			return applicationContext.getBean("asyncTaskManagerImpl", AsyncTaskManager.class);
		}
	}
	
	
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	public void setManagerEndabled(boolean managerEndabled) {
		this.managerEndabled = managerEndabled;
	}
	
}
