/*
 * Finds entities by unique key in two steps. First, a hash held in the key's column-value map is
 * resolved to a local id through the mapping DAO. Then the module's entity is queried by that id,
 * with the caller's filter appended. A key without the hash entry, or a hash with no mapping row,
 * yields an empty modifiable list. Both the mapping DAO and the EntityManager must be injected
 * before use.
 */
package com.belvodex.ipb.ead.common.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.common.util.EADCommonUtil;
import com.belvodex.ipb.ead.domain.UniqueKeyMappingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Required;

/**
 * This class is used to perform queries to Database by unique keys with subsequent resolution of
 * unique key by local id in the mapping table {@link UniqueKeyMappingEntity}.
 */
@Internal
public class UniqueKeyVCQueryDAO implements UniqueKeyQueryDAO {

    protected UniqueKeyMappingDAO uniqueKeyMappingDAO;
    protected EntityManager entityManager;

    public UniqueKeyMappingDAO getUniqueKeyMappingDAO() {
        return uniqueKeyMappingDAO;
    }

    @Required
    public void setUniqueKeyMappingDAO(UniqueKeyMappingDAO uniqueKeyMappingDAO) {
        this.uniqueKeyMappingDAO = uniqueKeyMappingDAO;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public <T> List<T> findByUniqueKey(IUniqueKey key, String additionalFilter) {
        String entityHash = null;
        // Only the entry named UniqueKeyHashColumn is read, and its value is cast to String. Every
        // other column value is ignored by this lookup.
        for (Map.Entry<String, Object> entry : key.getKeyColumnValuesFields().entrySet()) {
            if (entry.getKey().equals("UniqueKeyHashColumn")) {
                entityHash = (String) entry.getValue();
                break;
            }
        }

        if (null != entityHash) {
            UniqueKeyMappingEntity uniqueEntity = uniqueKeyMappingDAO.findEntityByUniqueHashKey(entityHash);
            if (null != uniqueEntity) {
                long entityId = uniqueEntity.getLocalId();

                if (null != uniqueEntity) {
                    // The id is bound as a named parameter. additionalFilter follows "id=:id"
                    // directly, so a non-empty filter needs its own leading space.
                    StringBuilder sb = new StringBuilder()
                            .append("select b")
                            .append(" from ").append(EADCommonUtil.getSchemaName(key.getModuleName()))
                            .append(" b where id=:id")
                            .append(additionalFilter);

                    Query query = getEntityManager().createQuery(sb.toString());
                    query.setParameter("id", entityId);
                    return query.getResultList();
                }
            }
        }

        return new ArrayList<>();
    }

}
