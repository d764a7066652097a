package com.belvodex.ipb.security.event.listener;

import com.belvodex.epb.security.event.ExitEpbSecurityEvent;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lock.EntityLockManager;

import org.springframework.context.ApplicationListener;

/**
 * Listener for {@link com.belvodex.epb.security.event.ExitEpbSecurityEvent}.
 * It is used to release all current user locks on log off.
 */
@CanInvoke
public class LoggedOutUserEventListener implements ApplicationListener<ExitEpbSecurityEvent> {
    private EntityLockManager entityLockManager;

    @Override
    public void onApplicationEvent(ExitEpbSecurityEvent event) {
        // Runs on every exit event. Unlike the logon listener, there is no flag to switch this
        // off.
        entityLockManager.releaseAllCurrentUserLocks(event.getUserName());
    }

    public void setEntityLockManager(EntityLockManager entityLockManager) {
        this.entityLockManager = entityLockManager;
    }
}
