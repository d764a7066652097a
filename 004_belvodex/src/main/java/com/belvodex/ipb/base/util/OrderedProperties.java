package com.belvodex.ipb.base.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Properties that keep the order in which the keys were loaded.
 */
public class OrderedProperties extends java.util.Properties {

    private static final long serialVersionUID = 1L;

    private final Map<String, String> ordered = new LinkedHashMap<String, String>();

    @Override
    public synchronized Object put(Object key, Object value) {
        ordered.put(String.valueOf(key), String.valueOf(value));
        return super.put(key, value);
    }

    @Override
    public synchronized Object remove(Object key) {
        ordered.remove(key);
        return super.remove(key);
    }

    /** The keys in load order. */
    @Override
    public Set<Object> keySet() {
        return Collections.unmodifiableSet(new LinkedHashSet<Object>(ordered.keySet()));
    }

    /** A copy of the properties in load order. */
    public Map<String, String> getProperties() {
        return new LinkedHashMap<String, String>(ordered);
    }
}
