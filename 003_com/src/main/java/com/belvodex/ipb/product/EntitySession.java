/*
 * Serializable holder for the entity configuration being worked on; the field is not transient, so
 * serializing a session needs the configuration to be serializable or null.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import java.io.Serializable;

@Internal
public class EntitySession implements Serializable {
    private static final long serialVersionUID = -6818588236208038754L;

    private EntityConfiguration entityConfiguration;

    public EntityConfiguration getEntityConfiguration() {
        return entityConfiguration;
    }

    public void setEntityConfiguration(EntityConfiguration entityConfiguration) {
        this.entityConfiguration = entityConfiguration;
    }
}
