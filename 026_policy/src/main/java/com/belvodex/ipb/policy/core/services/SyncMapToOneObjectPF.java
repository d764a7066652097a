package com.belvodex.ipb.policy.core.services;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.HashSet;
import java.util.Set;

/**
 * Set holding at most one element, kept in sync with a single object through {@link #setObject(Object)}.
 */
@Internal
public abstract class SyncMapToOneObjectPF<T> extends HashSet<T> {

    private static final long serialVersionUID = 493894513051252697L;

    public SyncMapToOneObjectPF(T object) {
        if (object != null) {
            add(object);
        }
    }

    /**
     * Only the last element iterated stays. setObject runs here, before subclass field
     * initializers.
     */
    public SyncMapToOneObjectPF(Set<T> original) {
        if (original == null || original.isEmpty()) {
            setObject(null);
        } else {
            // clear() will be called in add()
            for (T entity : original) {
                add(entity);
            }
        }
    }

    public abstract void setObject(T object);

    @Override
    public boolean add(T object) {
        // Order matters: clear() resets the object to null, so calling it after setObject would
        // wipe the new object.
        clear();
        setObject(object);
        return super.add(object);
    }

    @Override
    public boolean remove(Object object) {
        boolean isRemoved = super.remove(object);
        // never call clear() here!
        if (size() == 0) {
            setObject(null);
        }
        return isRemoved;
    }

    @Override
    public void clear() {
        super.clear();
        setObject(null);
    }
}
