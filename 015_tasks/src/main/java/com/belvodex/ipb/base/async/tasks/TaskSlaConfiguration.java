package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * SLA settings an {@link AsyncTaskSlaProvider} returns for its tasks; nothing reads them yet.
 */
@CanInvoke
public class TaskSlaConfiguration {

}
