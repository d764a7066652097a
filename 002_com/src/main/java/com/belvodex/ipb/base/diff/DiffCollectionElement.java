package com.belvodex.ipb.base.diff;

/**
 * The difference of one element between two versions of a collection: its old and its new instance (either is
 * null when the element was added or removed).
 */
public interface DiffCollectionElement {

    Mergeable getOldInstance();

    Mergeable getNewInstance();
}
