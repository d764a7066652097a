package com.belvodex.ipb.base.datatypes.resolver.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.EntityRef;

/**
 * Gives the reference an entity states for itself.
 */
@CanInvoke
public interface EntityResolverService {

    /**
     * @return the entity's reference, or null when the entity gives none (or is null)
     */
    EntityRef getEntityRef(BaseEntity entity);

}
