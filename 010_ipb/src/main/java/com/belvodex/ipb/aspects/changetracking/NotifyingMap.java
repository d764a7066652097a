/*
 * Wraps a map so that every put, and every removal made through remove or through an entry-set
 * iterator, is reported as a property change of the owner. Each change goes through changed, which
 * first adds the current roots to an observable new value's hierarchy roots and then fires the
 * owner's event with the old and new value. The roots start empty and are replaced through
 * setRoots, so values put before that call gain no roots from this map.
 */
package com.belvodex.ipb.aspects.changetracking;

import com.belvodex.ipb.aspects.Observable;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map property of an {@link Observable} owner that reports each put and remove to the owner's listeners (as a
 * change of the property: the old value and the new one) and attaches the observable values it receives to the
 * owner's hierarchies.
 */
public class NotifyingMap<K, V> extends AbstractMap<K, V> implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the entries. AbstractMap serves get, containsKey and size through entrySet, so reads
     * never fire events.
     */
    private final Map<K, V> delegate;
    private final String propertyName;
    private final Observable owner;
    private Set roots = Collections.emptySet();

    public NotifyingMap(String propertyName, Observable owner) {
        this(new HashMap<K, V>(), propertyName, owner);
    }

    public NotifyingMap(Map<K, V> delegate, String propertyName, Observable owner) {
        this.delegate = delegate;
        this.propertyName = propertyName;
        this.owner = owner;
    }

    public void setRoots(Set roots) {
        this.roots = roots;
    }

    @Override
    public V put(K key, V value) {
        // Every put fires, even for an unchanged value. The old value is null for a new key.
        V old = delegate.put(key, value);
        changed(old, value);
        return old;
    }

    @Override
    public V remove(Object key) {
        // Checked first because a null from remove cannot tell an absent key from one mapped to
        // null. Only a present key fires, so removing a missing key stays silent.
        boolean present = delegate.containsKey(key);
        V old = delegate.remove(key);
        if (present) {
            changed(old, null);
        }
        return old;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                final Iterator<Map.Entry<K, V>> it = delegate.entrySet().iterator();
                return new Iterator<Map.Entry<K, V>>() {
                    private Map.Entry<K, V> last;

                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public Map.Entry<K, V> next() {
                        return last = it.next();
                    }

                    // Needs a prior call to next, as last starts null. The value is read before
                    // the entry is removed from the delegate.
                    public void remove() {
                        V old = last.getValue();
                        it.remove();
                        changed(old, null);
                    }
                };
            }

            @Override
            public int size() {
                return delegate.size();
            }
        };
    }

    private void changed(Object oldValue, Object newValue) {
        if (newValue instanceof Observable) {
            ((Observable) newValue).hierarchyRoots().addAll(roots);
        }
        owner.firePropertyChange(owner, propertyName, oldValue, newValue);
    }
}
