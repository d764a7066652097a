/*
 * Declares manual-task operations: create a task tied to an entity with a comment and due date,
 * which returns a string; check whether a task id is active; and count the tasks for a customer
 * id.
 */
package com.belvodex.ipb.crm.services.work;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.EntityRef;

import java.util.Date;

@CanExtend
@CanInvoke
public interface CrmManualTaskService {

    String createManualTask(String source, EntityRef relatedEntity, String commentText, Date dueDate);

    boolean isActiveTask(final String taskId);

    int getTasksCountForCustomer(final String customerId);

}
