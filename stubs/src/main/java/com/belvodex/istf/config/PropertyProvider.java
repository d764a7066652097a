// Replacement (stand-in) for the outside istf test framework's PropertyProvider: the settings of a run, read from
// classpath config/config.properties, overridden by JVM system properties (-Dkey=value).
package com.belvodex.istf.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public final class PropertyProvider {
    private static final Properties FILE_PROPERTIES = load();

    private PropertyProvider() {
    }

    private static Properties load() {
        Properties props = new Properties();
        try (InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("config/config.properties")) {
            if (is != null) {
                props.load(is);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read config/config.properties", e);
        }
        return props;
    }

    public static String getProperty(String key) {
        String value = System.getProperty(key);
        return value != null ? value : FILE_PROPERTIES.getProperty(key);
    }

    /** The setting converted to the type of the default (String, Integer, Long, Boolean), or the default when unset. */
    @SuppressWarnings("unchecked")
    public static <T> T getProperty(String key, T defaultValue) {
        String value = getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        value = value.trim();
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(value);
        }
        if (defaultValue instanceof Long) {
            return (T) Long.valueOf(value);
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(value);
        }
        return (T) value;
    }

    public static boolean isDefined(String key) {
        return getProperty(key) != null;
    }

    public static Map<String, String> getAllProperties() {
        Map<String, String> all = new LinkedHashMap<>();
        FILE_PROPERTIES.stringPropertyNames().forEach(k -> all.put(k, FILE_PROPERTIES.getProperty(k)));
        System.getProperties().stringPropertyNames().forEach(k -> all.put(k, System.getProperty(k)));
        return all;
    }
}
