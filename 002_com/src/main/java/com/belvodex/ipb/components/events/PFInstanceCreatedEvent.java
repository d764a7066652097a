package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Event to notify that new component instances were created.
 */
@CanInvoke
public class PFInstanceCreatedEvent extends PFInstanceChangedEvent {

    private static final long serialVersionUID = 1L;

    /**
     * This constructor never calls setInstance, so the created instance must be set afterwards if
     * listeners need it.
     */
    public PFInstanceCreatedEvent(IEntityInfo source) {
        super(source);
    }

    /**
     * @param source where event has been caused (e.g. RootComponent)
     * @param newInstance created component instance
     */
    public PFInstanceCreatedEvent(IEntityInfo source, ComponentInfo newInstance) {
        // The source is the entity where the event arose; the new instance is carried separately
        // through setInstance.
        super(source);
        setInstance(newInstance);
    }
}
