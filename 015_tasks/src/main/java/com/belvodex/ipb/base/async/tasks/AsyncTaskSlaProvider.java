package com.belvodex.ipb.base.async.tasks;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

import java.util.Set;

/**
 * Async task SLA provider. If implementations of this interface
 * are available in context, then here is defined timeout and action for each task.
 * 
 */
@SPI
@CanInvoke
@CanExtend
public interface AsyncTaskSlaProvider {

    /**
     * A negative value, so it cannot match any real timeout length.
     */
    long DEFAULT_TIMEOUT = -1;

    /**
     * Return set of supported task names
     * 
     * @return set of supported task names
     */
    Set<String> getSupportedTasks();

    /**
     * Returns SLA configuration for the supported tasks
     * @return SLA configuration
     */
    TaskSlaConfiguration provideSla();

}
