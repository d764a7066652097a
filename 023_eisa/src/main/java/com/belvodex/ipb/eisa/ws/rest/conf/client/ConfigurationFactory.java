/*
 * Caches one configuration per class and creates it on first request through ObjectsFactory, so
 * the no-argument constructor may be non-public. computeIfAbsent makes concurrent first requests
 * share a single instance.
 */
package com.belvodex.ipb.eisa.ws.rest.conf.client;

import com.belvodex.ipb.eisa.utils.ObjectsFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One REST client configuration of each class.
 */
public final class ConfigurationFactory {
    private static final Map<Class<?>, Object> CONFIGURATIONS = new ConcurrentHashMap<>();

    private ConfigurationFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends IClientConfiguration> T get(Class<T> type) {
        return (T) CONFIGURATIONS.computeIfAbsent(type, ObjectsFactory::create);
    }
}
