package com.belvodex.ipb.base.deployment.api;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Acquired locks are AutoCloseable, so try-with-resources closes them on every exit path.
 */
@CanInvoke
public interface DeploymentLockManager {

    /**
     * Trying to acquire the lock for the specified resource name.
     *
     * @param resourceName resource name
     * @return resource lock
     */
    DeploymentResourceLock acquireLock(String resourceName);
}
