package com.belvodex.ipb.base.datatypes;

/**
 * A named property of an entity reference.
 */
public interface EntityProperties {

    String property();
}
