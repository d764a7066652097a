package com.belvodex.ipb.base.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * The properties of a named properties resource of the class path (all resources of that name merged), read once.
 */
public class ClasspathPropertiesResolver implements PropertiesResolver {

    private final Map<String, Properties> cache = new ConcurrentHashMap<String, Properties>();

    @Override
    public Properties getProperties(String name) {
        Properties properties = cache.get(name);
        if (properties == null) {
            try {
                properties = PropertiesLoaderUtils.loadAllProperties(name);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read " + name, e);
            }
            cache.put(name, properties);
        }
        return properties;
    }
}
