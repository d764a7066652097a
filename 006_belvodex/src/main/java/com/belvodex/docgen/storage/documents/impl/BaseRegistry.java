/*
 * Generic name-keyed store of storage entities, with an init hook that subclasses may override.
 */
package com.belvodex.docgen.storage.documents.impl;

import com.belvodex.docgen.api.storage.StorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashMap;
import java.util.Map;

@CanInvoke
@CanExtend
public class BaseRegistry<T extends StorageEntity> {

    private Map<String, T> storageEntities;

    /**
     * The map is created lazily and the same instance is returned on every call, so callers add
     * entries to it directly.
     */
    public Map<String, T> getStorageEntities() {
        if (this.storageEntities == null) {
            this.storageEntities = new HashMap<>();
        }
        return this.storageEntities;
    }

    public void init() {
    }
}
