/*
 * Carries the previous and current versions of a policy bundle for one save, and makes the current
 * version the event source. Nothing checks previousBundleVersion, and both fields can be replaced
 * through setters.
 */
package com.belvodex.ipb.policy.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.Event;
import com.belvodex.ipb.policy.domain.PolicyBundle;

import org.springframework.context.ApplicationEvent;

@Event
@CanInvoke
public class PolicyBundleSaveEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    private PolicyBundle previousBundleVersion;

    private PolicyBundle currentBundleVersion;

    public PolicyBundleSaveEvent(PolicyBundle previousBundleVersion, PolicyBundle currentBundleVersion) {
        // The source is fixed here and must be non-null, since EventObject rejects a null source.
        // Later setCurrentBundleVersion calls change the field but not getSource(), so the two can
        // differ.
        super(currentBundleVersion);
        this.previousBundleVersion = previousBundleVersion;
        this.currentBundleVersion = currentBundleVersion;
    }

    public PolicyBundle getPreviousBundleVersion() {
        return previousBundleVersion;
    }

    public void setPreviousBundleVersion(PolicyBundle previousBundleVersion) {
        this.previousBundleVersion = previousBundleVersion;
    }

    public PolicyBundle getCurrentBundleVersion() {
        return currentBundleVersion;
    }

    public void setCurrentBundleVersion(PolicyBundle currentBundleVersion) {
        this.currentBundleVersion = currentBundleVersion;
    }
}
