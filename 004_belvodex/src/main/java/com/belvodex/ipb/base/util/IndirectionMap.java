package com.belvodex.ipb.base.util;

import com.belvodex.ipb.base.datatypes.Indexable;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map view of a list of {@link Indexable} elements, keyed by their index values. Changes go through to the
 * list: a put replaces the element with the same key (or adds one), a remove takes it out.
 */
public class IndirectionMap<K, V> extends AbstractMap<K, V> {

    private final List<V> list;

    public IndirectionMap(List<V> list) {
        this.list = list;
    }

    @Override
    public V put(K key, V value) {
        for (int i = 0; i < list.size(); i++) {
            if (key(list.get(i)).equals(key)) {
                return list.set(i, value);
            }
        }
        list.add(value);
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                final Iterator<V> it = list.iterator();
                return new Iterator<Map.Entry<K, V>>() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @SuppressWarnings("unchecked")
                    public Map.Entry<K, V> next() {
                        V value = it.next();
                        return new SimpleImmutableEntry<K, V>((K) key(value), value);
                    }

                    public void remove() {
                        it.remove();
                    }
                };
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }

    private static Object key(Object element) {
        return ((Indexable) element).getIndexValue();
    }
}
