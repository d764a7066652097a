package com.belvodex.ipb.base.datatypes.resolver;

import com.belvodex.ipb.base.datatypes.BaseEntity;

/**
 * Resolves the business entities of some types: finds them by type and number or id, and tells their type,
 * product, properties and type information.
 */
public abstract class AbstractEntityResolver {

    /** True when this resolver handles entities of the named type. */
    public abstract boolean supports(String entityType);

    /** True when this resolver handles entities of the class. */
    public abstract boolean supports(Class<?> entityClass);

    public abstract BaseEntity resolveEntity(String entityType, String entityRefNo);

    public abstract BaseEntity resolveEntity(String entityType, Long entityId);

    public abstract String getEntityType(BaseEntity entity);

    public abstract String getEntityProduct(BaseEntity entity);

    public abstract String getProperty(BaseEntity entity, String name);

    public abstract EntityTypeInfo getEntityInfo(String entityType);

    public abstract EntityTypeInfo getEntityInfo(BaseEntity entity);
}
