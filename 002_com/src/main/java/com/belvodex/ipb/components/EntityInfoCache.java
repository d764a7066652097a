package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Component that are used to retrieve cached entities and components info.
 *
 */
@Internal
public interface EntityInfoCache {

    /**
     * @param entityName Entity name
     * @param entityVersion Entity version
     * @return Cached info for specified entity, null if no info exists
     */
    CacheableProductInfo getCachedEntityInfo(String entityName, double entityVersion);
}
