/*
 * Composite key of root entity type, entity subtype and reference name, with value equality on all
 * three so it can serve as a hash map key.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.RootEntityType;

@Internal
public class EntityComponentConfigKey {

    private RootEntityType rootEntityType;
    private String entitySubtype;
    private String refName;

    public EntityComponentConfigKey(RootEntityType rootEntityType, String entitySubtype, String refName) {
        this.rootEntityType = rootEntityType;
        this.entitySubtype = entitySubtype;
        this.refName = refName;
    }

    /**
     * Equal only to an object of exactly this class whose three fields match. The type is compared
     * by reference, and refName and entitySubtype are dereferenced on this key, so those two must
     * be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EntityComponentConfigKey that = (EntityComponentConfigKey) o;

        if (!refName.equals(that.refName)) return false;
        if (rootEntityType != that.rootEntityType) return false;
        return entitySubtype.equals(that.entitySubtype);
    }

    /**
     * Folds the three field hashes together with multiplier 31 in field order, so keys that are
     * equal in equals get the same hash. Any null field throws NullPointerException here.
     */
    @Override
    public int hashCode() {
        int result = rootEntityType.hashCode();
        result = 31 * result + entitySubtype.hashCode();
        result = 31 * result + refName.hashCode();
        return result;
    }
}
