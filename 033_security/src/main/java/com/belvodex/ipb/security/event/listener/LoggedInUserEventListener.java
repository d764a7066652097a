/*
 * On each interactive login, releases every entity lock held under the logging-in user's
 * identifier when releaseLockUponLogon is set, delegating the release to EntityLockManager. Both
 * collaborators arrive by setter and must be set before events are delivered: the flag gates the
 * whole handler and the manager does the release.
 */
package com.belvodex.ipb.security.event.listener;

import com.belvodex.epb.security.authentication.UserDetailsImpl;
import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lock.EntityLockManager;
import com.belvodex.ipb.base.parties.domain.UserProfile;

import org.springframework.context.ApplicationListener;
import org.springframework.security.authentication.event.InteractiveAuthenticationSuccessEvent;
import org.springframework.security.core.Authentication;

/**
 * Listener for {@link org.springframework.security.authentication.event.InteractiveAuthenticationSuccessEvent}.
 * It is used to release all current user locks on log on.
 */
@CanInvoke
public class LoggedInUserEventListener implements ApplicationListener<InteractiveAuthenticationSuccessEvent> {
    private EntityLockManager entityLockManager;
    private Boolean releaseLockUponLogon;

    @Override
    public void onApplicationEvent(InteractiveAuthenticationSuccessEvent event) {
        // The Boolean flag is unboxed here; when it is false, nothing is released and the
        // authentication is not inspected.
        if(releaseLockUponLogon) {
            Authentication auth = event.getAuthentication();
            if (auth != null) {
                Object principal = auth.getPrincipal();
                // Only principals of the UserDetailsImpl type carry a User, so any other principal
                // type releases nothing.
                if (principal instanceof UserDetailsImpl) {
                    User user = ((UserDetailsImpl) principal).getUser();
                    // Locks are keyed by the UserProfile identifier, so a User that is not a
                    // UserProfile is skipped.
                    if (user instanceof UserProfile) {
                        UserProfile userProfile = (UserProfile) user;
                        entityLockManager.releaseAllCurrentUserLocks(userProfile.getIdentifier());
                    }
                }
            }
        }
    }

    public void setEntityLockManager(EntityLockManager entityLockManager) {
        this.entityLockManager = entityLockManager;
    }

    public void setReleaseLockUponLogon(Boolean releaseLockUponLogon) {
        this.releaseLockUponLogon = releaseLockUponLogon;
    }
}
