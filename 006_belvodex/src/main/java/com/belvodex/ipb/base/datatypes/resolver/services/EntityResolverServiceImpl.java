/*
 * Returns the reference an EntityRefAware entity gives for itself and null for any other entity. A
 * null entity also yields null, because instanceof is false for null.
 */
package com.belvodex.ipb.base.datatypes.resolver.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.EntityRefAware;

/**
 * Takes the reference of an {@link EntityRefAware} entity.
 */
@Internal
public class EntityResolverServiceImpl implements EntityResolverService {

    @Override
    public EntityRef getEntityRef(BaseEntity entity) {
        return entity instanceof EntityRefAware ? ((EntityRefAware) entity).getEntityRef() : null;
    }

}
