package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.api.IUniqueKey;

@CanInvoke
public interface VCSupportedUniqueKeyService<E extends BaseEntity> extends UniqueKeyService<E> {

    /**
     * Method is used to register unique key
     *
     * @param localId - local id
     * @param key - unique key to be registered
     */
    public void registerUniqueKey(Long localId, IUniqueKey key);

    /**
     * Module-name form of maintainLocalId. registerUniqueKey ties keys to local ids, so when a
     * local id changes, the keys must move to the new id.
     */
    void maintainLocalId(Long oldLocalId, Long newLocalId, IModuleName moduleName);

}
