package com.belvodex.ipb.base.async.tasks.dao;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface AsyncTaskLockService {

    /**
     * Only reads the flag; an expired lock still reports as locked here.
     */
    boolean isLocked();

    /**
     * @return {@code true} if {@link com.belvodex.ipb.base.async.tasks.AsyncTaskManager} can lock some queue table, otherwise returns {@code false}
     */
    boolean lock();

    /**
     * Unlock queue locked beforehand
     * @return {@code true} if queue was unlocked
     */
    boolean unlock();
}
