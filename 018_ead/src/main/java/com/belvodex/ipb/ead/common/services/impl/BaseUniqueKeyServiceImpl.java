/*
 * Finds entities that match a unique key by delegating to the DAO inside a read-only transaction.
 * It passes along an optional extra filter clause set through configuration.
 */
package com.belvodex.ipb.ead.common.services.impl;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.common.dao.UniqueKeyQueryDAO;
import com.belvodex.ipb.ead.common.services.UniqueKeyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.transaction.annotation.Transactional;

@CanInvoke
public class BaseUniqueKeyServiceImpl<E extends BaseEntity> implements UniqueKeyService<E> {

    UniqueKeyQueryDAO ukDao;
    String            additionalFilterClause;

    public UniqueKeyQueryDAO getUkDao() {
        return ukDao;
    }

    @Required
    public void setUkDao(UniqueKeyQueryDAO ukDao) {
        this.ukDao = ukDao;
    }

    @Override
    public String getAdditionalFilterClause() {
        // An unset clause becomes the empty string, so callers and the DAO receive "" instead of
        // null.
        return null == additionalFilterClause ? "" : additionalFilterClause;
    }

    public void setAdditionalFilterClause(String additionalFilterClause) {
        this.additionalFilterClause = additionalFilterClause;
    }

    @Override
    @Transactional(readOnly = true)
    public List<E> findEntityByUniqueKey(IUniqueKey key) {
        // The key goes to the DAO unchanged, together with the normalized clause; the result is
        // whatever list the DAO returns.
        return ukDao.findByUniqueKey(key, getAdditionalFilterClause());
    }


}
