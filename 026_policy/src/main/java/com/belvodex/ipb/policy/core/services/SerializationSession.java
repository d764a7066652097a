/*
 * Key-value store for serialization work; both get and put declare IllegalStateException.
 */
package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface SerializationSession {

    Object get(String key) throws IllegalStateException;

    void put(String key, Object value) throws IllegalStateException;

}
