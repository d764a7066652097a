package com.belvodex.ipb.base.datatypes;

/**
 * An element that can be found by a key in its collection.
 */
public interface Indexable {
}
