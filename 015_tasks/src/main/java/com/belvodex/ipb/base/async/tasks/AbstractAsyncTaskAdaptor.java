/*
 * Abstract base for task handlers that redeclares both AsyncTaskAdaptor methods as abstract, so
 * each subclass must supply the task names it handles and its handling logic.
 */
package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.scheduler.audit.Auditor;

import java.util.List;

/**
 * Abstract class to simplify implementation of interface {@link AsyncTaskAdaptor}.
 */
@CanInvoke
public abstract class AbstractAsyncTaskAdaptor implements AsyncTaskAdaptor {

    @Override
    public abstract List<String> getSupportedTaskNames();

    @Override
    public abstract void handleTask(AsyncTaskInfo task, Auditor auditor) throws TaskProcessingException;

}
