/*
 * Contextual event for a save, built from a component instance and carrying an entity
 * configuration that listeners read through the getter; the configuration is set once in the
 * constructor and has no setter.
 */
package com.belvodex.ipb.components.events;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;

/**
 * Event to indicate occurrence of a save event.
 *
 */
@CanInvoke
public class PFSaveEvent extends PFContextualEvent {

    /**
     * May be null if the caller passes null; nothing here checks it.
     */
    private EntityConfiguration entityConfiguration;

    public PFSaveEvent(ComponentInfo src, EntityConfiguration entityConfiguration) {
        super(src);
        this.entityConfiguration = entityConfiguration;
    }

    public EntityConfiguration getEntityConfiguration() {
        return entityConfiguration;
    }
}
