package com.belvodex.ipb.base.datatypes;

/**
 * An entity that can give a reference to itself.
 */
public interface EntityRefAware {

    EntityRef getEntityRef();
}
