package com.belvodex.ipb.base.datatypes;

/**
 * An object with a business identifier.
 */
public interface Identifiable {

    String getIdentifier();
}
