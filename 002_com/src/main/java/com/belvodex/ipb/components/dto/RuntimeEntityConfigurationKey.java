/*
 * Cache key for entity configurations, made from a root entity type and an entity subtype with
 * value equality on both. It can be built from the two values or read from an EntityConfiguration.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.RootEntityType;

/**
 * Key used to identify entity configuration instance in cache
 */
@Internal
public class RuntimeEntityConfigurationKey {

    private RootEntityType rootEntityType;
    private String entitySubtype;
    
    public RuntimeEntityConfigurationKey(RootEntityType rootEntityType, String entitySubtype) {
        super();
        
        this.rootEntityType = rootEntityType;
        this.entitySubtype = entitySubtype;
    }

    /**
     * Takes the type and subtype from the configuration, so two configurations that share both map
     * to the same key.
     */
    public RuntimeEntityConfigurationKey(EntityConfiguration ec) {
        this(ec.getRootEntityType(), ec.getEntitySubtype());
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RuntimeEntityConfigurationKey that = (RuntimeEntityConfigurationKey) o;

        // The type is compared by reference and the subtype with equals on this key's value, so
        // this key's entitySubtype must be non-null.
        if (rootEntityType != that.rootEntityType) return false;
        if (!entitySubtype.equals(that.entitySubtype)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the type hash plus the subtype hash, which is consistent with
        // equals. A null type or subtype throws NullPointerException here.
        int result = rootEntityType.hashCode();
        result = 31 * result + entitySubtype.hashCode();
        return result;
    }

    public RootEntityType getRootEntityType() {
        return rootEntityType;
    }

    public String getEntitySubtype() {
        return entitySubtype;
    }
}
