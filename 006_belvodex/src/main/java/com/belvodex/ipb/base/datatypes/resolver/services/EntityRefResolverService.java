package com.belvodex.ipb.base.datatypes.resolver.services;

import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.EntityRef;
import com.belvodex.ipb.base.datatypes.resolver.EntityTypeInfo;

import java.util.List;

/**
 * References of business entities through the entity resolvers of the application: the reference of an entity,
 * the reference of the entity of a type and number, and the entity types the application knows.
 */
public interface EntityRefResolverService {

    EntityRef getEntityRef(BaseEntity entity);

    /** The reference of the entity of the type and number, or null when there is no such entity. */
    EntityRef resolveEntityRef(String entityType, String entityRefNo);

    List<EntityTypeInfo> resolveAvailableEntityTypes();
}
