package com.belvodex.ipb.product.commons.collect;

import com.belvodex.ipb.base.annotations.Internal;
import com.google.common.collect.ForwardingList;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List decorator that keeps its elements in the order of a comparator: each added element goes after the elements
 * that do not compare greater than it. Without a comparator elements keep the order they were added in.
 */
@Internal
public class SortedList<E> extends ForwardingList<E> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<E> delegate;

    private final Comparator<? super E> comparator;

    public SortedList(List<E> delegate, Comparator<? super E> comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
        if (comparator != null) {
            Collections.sort(delegate, comparator);
        }
    }

    public static <E> SortedList<E> create(List<E> delegate, Comparator<? super E> comparator) {
        return new SortedList<E>(delegate, comparator);
    }

    @Override
    protected List<E> delegate() {
        return delegate;
    }

    @Override
    public boolean add(E element) {
        int index = delegate.size();
        while (comparator != null && index > 0 && comparator.compare(delegate.get(index - 1), element) > 0) {
            index--;
        }
        delegate.add(index, element);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return standardAddAll(collection);
    }
}
