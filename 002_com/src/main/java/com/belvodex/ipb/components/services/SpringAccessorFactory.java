package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

/**
 * Callers should use the returned map, since the signature does not say whether the given one
 * changes.
 */
@Internal
public interface SpringAccessorFactory {

    /**
     * Returns provided map with new object, that has instance of SpringApplicaionContextAccessor
     * with the key 'ApplicationContext'
     */
    Map<String, Object> withApplicationContextAccessor(Map<String, Object> map);
}
