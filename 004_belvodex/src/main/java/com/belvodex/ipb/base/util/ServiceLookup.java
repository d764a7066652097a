package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Locates services using various strategies.
 *
 */
@CanInvoke
public interface ServiceLookup {
    /**
     * Resolves a service instance by name.
     *
     * @param <T>          expected type
     * @param name         name of the service
     * @param expectedType expected service type (interface)
     * @return the service instance
     */
    <T> T byName(String name, Class<T> expectedType);

    /**
     * Resolves a service instance associated with the given interface.
     *
     * @param <T>  expected type
     * @param type service type (interface)
     * @return the service instance
     */
    <T> T byType(Class<T> type);
}
