package com.belvodex.ipb.base.datatypes.resolver.services;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.EntityRef;

/**
 * Gives the reference of a business entity.
 */
public interface EntityResolverService {

    EntityRef getEntityRef(BaseEntity entity);
}
