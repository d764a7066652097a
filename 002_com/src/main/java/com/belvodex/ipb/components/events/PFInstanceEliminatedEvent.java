package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Event which is published when component was eliminated by rule
 */
@CanInvoke
public class PFInstanceEliminatedEvent extends PFInstanceChangedEvent {

    private static final long serialVersionUID = 1L;

    /**
     * @param root - where event has been caught (e.g. RootComponent)
     * @param instance - eliminated instance of the component
     */
    public PFInstanceEliminatedEvent(IEntityInfo root, ComponentInfo instance) {
        // The source is the root entity, not the eliminated instance; the instance is carried
        // separately through setInstance.
        super(root);
        setInstance(instance);
    }

}
