/*
 * Wraps a docgen task request in an AsyncTaskInfo and puts it on the queue of the injected
 * AsyncTaskManager, returning the id that the manager assigns. submitTasksForPackage is a shortcut
 * that takes the id and ticket from a DocgenStorage record and calls addTaskToQueue. The manager
 * has to be set through the setter before either method is called.
 */
package com.belvodex.ipb.docgen.scheduler;

import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.async.tasks.AsyncTaskInfo;
import com.belvodex.ipb.base.async.tasks.AsyncTaskManager;
import com.belvodex.ipb.docgen.mgmt.domain.DocgenStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;

@CanExtend
public class TaskSubmitHelperImpl implements TaskSubmitHelper {

    private static final Logger log = LoggerFactory.getLogger(TaskSubmitHelperImpl.class);

    private AsyncTaskManager asyncTaskManager;

    @Override
    public void submitTasksForPackage(String taskName, PackageContext pack, DocgenStorage instruction) {
        // The storage record's id becomes the task's domain object id, and its docgen ticket
        // becomes the parent process id.
        addTaskToQueue(taskName, instruction.getId(), instruction.getDocgenTicket(), null, null, null, null);
    }

    @Override
    public Long addTaskToQueue(String taskName, Long instructionBlobId, String docgenTicket, String documentName, String entityType, String entityRefNo, String productCd) {
        AsyncTaskInfo task = new AsyncTaskInfo();
        task.setName(taskName);
        task.setDomainObjectId(instructionBlobId);
        task.setParentProcessId(docgenTicket);
        // The id that the manager returns is logged and passed straight back to the caller.
        Long taskId = asyncTaskManager.addTaskToQueue(task, null);
        log.info("addTaskToQueue - docgen async task[{}] created; id={}", taskName, taskId);
        return taskId;
    }

    @Required
    public void setAsyncTaskManager(AsyncTaskManager asyncTaskManager) {
        this.asyncTaskManager = asyncTaskManager;
    }

}
