/*
 * Spring application event that carries the EntityConfiguration that changed, together with the
 * publishing source, for listeners to read through the getter.
 */
package com.belvodex.ipb.product.events;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import org.springframework.context.ApplicationEvent;

@Internal
public class EntityConfigurationChangedEvent extends ApplicationEvent {
    private static final long serialVersionUID = 1L;

    private EntityConfiguration entityConfiguration;

    public EntityConfigurationChangedEvent(Object source, EntityConfiguration entityConfiguration) {
        // As with java.util.EventObject, a null source is rejected with IllegalArgumentException.
        super(source);
        this.entityConfiguration = entityConfiguration;
    }

    public EntityConfiguration getEntityConfiguration() {
        return entityConfiguration;
    }
}
