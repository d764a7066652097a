/*
 * Holds the old and new instance of one collection element as a serializable pair. The class is
 * abstract, so only concrete subclasses are instantiated.
 */
package com.belvodex.ipb.base.diff.domain;

import com.belvodex.ipb.base.diff.DiffCollectionElement;
import com.belvodex.ipb.base.diff.Mergeable;

import java.io.Serializable;

/**
 * A collection element difference holding the old and the new instance.
 */
public abstract class SimpleDiffCollectionElement implements DiffCollectionElement, Serializable {

    private static final long serialVersionUID = 1L;

    private Mergeable oldInstance;

    private Mergeable newInstance;

    /**
     * Leaves both instances null.
     */
    public SimpleDiffCollectionElement() {
    }

    /**
     * Either argument may be null for an added or removed element, and both are stored as given.
     */
    public SimpleDiffCollectionElement(Mergeable oldInstance, Mergeable newInstance) {
        this.oldInstance = oldInstance;
        this.newInstance = newInstance;
    }

    @Override
    public Mergeable getOldInstance() {
        return oldInstance;
    }

    @Override
    public Mergeable getNewInstance() {
        return newInstance;
    }
}
