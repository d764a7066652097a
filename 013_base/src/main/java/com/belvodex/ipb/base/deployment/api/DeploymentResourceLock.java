/*
 * A held resource lock: it is released explicitly, or closed through try-with-resources.
 */
package com.belvodex.ipb.base.deployment.api;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface DeploymentResourceLock extends AutoCloseable {
    void release();
}
