/*
 * Spring application event that carries the EntityConfiguration being saved, together with the
 * publishing source, for listeners to read.
 */
package com.belvodex.ipb.product.events;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import org.springframework.context.ApplicationEvent;

@Internal
public class EntityConfigurationSaveEvent extends ApplicationEvent {
    private static final long serialVersionUID = -2692093657193149525L;


    private EntityConfiguration entityConfig;

    /**
     * A null source is rejected by the ApplicationEvent superclass with IllegalArgumentException.
     */
    public EntityConfigurationSaveEvent(Object source, EntityConfiguration entityConfig) {
        super(source);
        this.entityConfig = entityConfig;
    }

    public EntityConfiguration getEntityConfiguration() {
        return entityConfig;
    }
}
