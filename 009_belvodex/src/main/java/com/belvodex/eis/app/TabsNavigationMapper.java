/*
 * Keeps one static key-to-URL map that every caller shares; the constructor swaps in a new map,
 * and the static methods read it or add to it.
 */
package com.belvodex.eis.app;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.HashMap;
import java.util.Map;

@Internal
public class TabsNavigationMapper {
    private static Map<String, String> tabsMapping = new HashMap<>();

    /**
     * Each construction replaces the shared map for all callers, and lookups made before any
     * construction read the initial empty map and return null.
     */
    public TabsNavigationMapper(Map<String, String> tabsMap) {
        tabsMapping = tabsMap;
    }

    public static String resolveFullUrl(String key) {
        return tabsMapping.get(key);
    }

    public static void appendMapping(String key, String value) {
        tabsMapping.put(key, value);
    }
}
