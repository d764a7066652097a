/*
 * Finds entities that match a unique key, using a JPQL query built at call time. findByUniqueKey
 * turns each entry of the key's column-value map into an equality clause on alias b. It selects
 * from the entity that EADCommonUtil names for the key's module, appends the caller's filter, and
 * binds each value under its entry's key.
 */
package com.belvodex.ipb.ead.common.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.ead.api.IUniqueKey;
import com.belvodex.ipb.ead.common.util.EADCommonUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Internal
public class UniqueKeyJPAQueryDAO implements UniqueKeyQueryDAO {

    protected EntityManager entityManager;

    protected EntityManager getEntityManager() {
        return entityManager;
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * For keys name and type this yields " AND b.name= :name AND b.type= :type". An empty set
     * yields an empty builder.
     */
    private StringBuilder buildSearchQueryParams(Set<Map.Entry<String, Object>> entrySet) {
        StringBuilder searchQuery = new StringBuilder();
        for (Map.Entry<String, Object> entry: entrySet) {
            searchQuery.append(" AND b.").append(entry.getKey()).append("= :").append(entry.getKey());
        }
        return searchQuery;
    }

    @Override
    public <T> List<T> findByUniqueKey(IUniqueKey key, String additionalFilter) {
        StringBuilder searchQuery = buildSearchQueryParams(key.getKeyColumnValuesFields().entrySet());

        // "where 1=1" lets every generated clause start with AND. additionalFilter is appended
        // directly, so any non-empty filter needs its own leading space.
        StringBuilder sb = new StringBuilder()
                .append("select b")
                .append(" from ").append(EADCommonUtil.getSchemaName(key.getModuleName()))
                .append(" b where 1=1 ")
                .append(searchQuery)
                .append(additionalFilter);

        Query query = getEntityManager().createQuery(sb.toString());

        for (Map.Entry<String, Object> paramEntry : key.getKeyColumnValuesFields().entrySet()) {
            query.setParameter(paramEntry.getKey(), paramEntry.getValue());
        }

        return query.getResultList();
    }

}
