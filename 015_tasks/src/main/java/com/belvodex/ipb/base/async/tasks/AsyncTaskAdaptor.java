package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.scheduler.audit.Auditor;

import java.util.List;

/**
 * Interface for creating async task handler/processor.
 */
@CanInvoke
public interface AsyncTaskAdaptor {

    /**
     * Returns names of supported tasks
     */
    List<String> getSupportedTaskNames();

    /**
     * This method is called by system when new async task should be executed
     * 
     * @param task task to execute
     * @param auditor auditor to provide AuditEntryId as audit addendum
     * @throws TaskProcessingException when exception happens in task processing. Method should decide whether it is retriable
     *         exception or non-retriable exception in it's implementation
     */
    void handleTask(AsyncTaskInfo task, Auditor auditor) throws TaskProcessingException;

}
