package com.belvodex.ipb.ead.common.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.ead.api.IUniqueKey;

import java.util.List;

@CanInvoke // may be invoked by product
public interface UniqueKeyService<E extends BaseEntity> {

    /**
     * Method is used to find entity using unique key
     * @param key - Unique key to be searched for
     */
    List<E> findEntityByUniqueKey(IUniqueKey key);

    /**
     * Returns an extra filter clause that is applied on top of the unique-key search.
     */
    public String getAdditionalFilterClause();

}
