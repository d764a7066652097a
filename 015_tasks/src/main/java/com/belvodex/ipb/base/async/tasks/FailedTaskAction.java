/*
 * Outcome a failure listener returns: leave the task, or delete it.
 */
package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum FailedTaskAction {
    DO_NOTHING, DELETE_TASK
}
