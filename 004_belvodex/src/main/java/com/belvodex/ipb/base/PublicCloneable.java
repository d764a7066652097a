package com.belvodex.ipb.base;

/**
 * An object that gives a copy of itself.
 */
public interface PublicCloneable {

    Object createClone();
}
