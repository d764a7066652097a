/*
 * Gives read-only access to an entity's type and name, with no setters.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.EntityType;

@CanInvoke
public interface EntityDescriptor {

    EntityType getEntityType();

    String getEntityName();

}
