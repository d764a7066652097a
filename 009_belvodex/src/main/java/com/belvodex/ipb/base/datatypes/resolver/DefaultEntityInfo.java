package com.belvodex.ipb.base.datatypes.resolver;

import java.io.Serializable;

/**
 * Entity type information with an enabled, writable electronic folder.
 */
public abstract class DefaultEntityInfo implements EntityTypeInfo, Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean isEfolderDisabled() {
        return false;
    }

    @Override
    public boolean isEfolderReadOnly() {
        return false;
    }
}
