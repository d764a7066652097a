/*
 * Callback told of a task failure, which answers with the FailedTaskAction to take.
 */
package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.scheduler.audit.Auditor;

@CanInvoke
public interface TaskFailureListener {

    FailedTaskAction onFailure(TaskFailureEvent event, Auditor auditor);

}
