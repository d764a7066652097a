package com.belvodex.docgen.storage.impl;

import com.belvodex.docgen.api.storage.StorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;

/**
 * Holds the registry name of a docgen configuration bean (rule, transformation, document, package).
 */
@CanExtend
public abstract class BaseStorageEntity implements StorageEntity {

    private String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

}
