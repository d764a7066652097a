package com.belvodex.ipb.base.datatypes;

/**
 * An element of a list that a map view finds by its index value.
 */
public interface Indexable {

    String getIndexValue();
}
