package com.belvodex.ipb.base.datatypes.resolver;

/**
 * What the application knows about a type of business entity: its name, and how its electronic folder behaves.
 */
public interface EntityTypeInfo {

    String getEntityType();

    boolean isEfolderDisabled();

    boolean isEfolderReadOnly();
}
