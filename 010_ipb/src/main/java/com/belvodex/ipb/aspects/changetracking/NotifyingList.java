package com.belvodex.ipb.aspects.changetracking;

import com.belvodex.ipb.aspects.Observable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A list property of an {@link Observable} owner that reports each change to the owner's listeners (as a change
 * of the property: the old element and the new one, null for an add or a remove) and attaches the observable
 * elements it receives to the owner's hierarchies.
 */
public class NotifyingList<E> extends AbstractList<E> implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final List<E> delegate;
    private final String propertyName;
    private final Observable owner;
    private Set roots = Collections.emptySet();

    public NotifyingList(String propertyName, Observable owner) {
        this(new ArrayList<E>(), propertyName, owner);
    }

    public NotifyingList(List<E> delegate, String propertyName, Observable owner) {
        this.delegate = delegate;
        this.propertyName = propertyName;
        this.owner = owner;
    }

    public void setRoots(Set roots) {
        this.roots = roots;
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public E set(int index, E element) {
        E old = delegate.set(index, element);
        changed(old, element);
        return old;
    }

    @Override
    public void add(int index, E element) {
        delegate.add(index, element);
        changed(null, element);
    }

    @Override
    public E remove(int index) {
        E old = delegate.remove(index);
        changed(old, null);
        return old;
    }

    private void changed(Object oldValue, Object newValue) {
        if (newValue instanceof Observable) {
            ((Observable) newValue).hierarchyRoots().addAll(roots);
        }
        owner.firePropertyChange(owner, propertyName, oldValue, newValue);
    }
}
