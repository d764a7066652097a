package com.belvodex.docgen.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.AbstractMap;
import java.util.Map;

@CanInvoke
public final class CollectionsFactory {

    private CollectionsFactory() {
    }

    /**
     * A detached key/value pair, e.g. one row of a repeating table.
     */
    public static <K, V> Map.Entry<K, V> mapEntry(K key, V value) {
        return new AbstractMap.SimpleEntry<K, V>(key, value);
    }

}
