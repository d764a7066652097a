/*
 * Serves code-to-value maps and single display values for hierarchical lookup lists by building
 * JPQL over LookupList and its lookupValues. Both public lookup methods start from a fixed query.
 * They then let appendQuery add an optional parent-code filter and the code ordering, bind the
 * collected parameters through the injected EntityManager and turn the CodeValueLookup rows into
 * the answer. Results of both are cached in BaseLookupCache, so repeated calls with the same cache
 * key skip the database.
 */
package com.belvodex.ipb.crm.lookups.classification;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.cache.CacheKeyStrategy;
import com.belvodex.ipb.base.lookups.AbstractLookupTemplateProvider;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.util.CollectionUtils;

@CanInvoke
public class TreeLookupTemplate extends AbstractLookupTemplateProvider {

    /**
     * Key in the params map naming the entity property that holds the parent code; its value is
     * written into the query text itself.
     */
    public static final String PARAM_PARENT_NAME = "parentLookupName";

    public static final String PARAM_PARENT_CODE = "parentLookupCode";

    /**
     * Selects every value of the named list; appendQuery can only add conditions and ordering
     * after it, so it must end with its where clause.
     */
    public static final String QUERY_ALL = "select lookupValue from LookupList as lookup "
            + "inner join lookup.lookupValues as lookupValue where lookup.lookupName = :lookupName";

    public static final String QUERY_VALUE = "select lookupValue from LookupList as lookup "
            + "inner join lookup.lookupValues as lookupValue "
            + "where lookup.lookupName = :lookupName and lookupValue.code = :code ";

    private EntityManager entityManager;

    public EntityManager getEntityManager() {
        return entityManager;
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * Extends queryStr in place and adds any extra bind values to qparam. The filter is added only
     * when both parent keys are present; otherwise, including a null params map, only the ordering
     * is appended.
     */
    public void appendQuery(final Map<String, Object> params, final StringBuffer queryStr, final Map<String, Object> qparam) {
        String parentLookupCode = null;
        String parentLookupName = null;

        if (params != null) {
            parentLookupCode = (String) params.get(PARAM_PARENT_CODE);
            parentLookupName = (String) params.get(PARAM_PARENT_NAME);
        }

        if (parentLookupCode != null && parentLookupName != null) {
            // the parent property name goes into the query text, so only plain property paths are allowed
            if (parentLookupName != null && !parentLookupName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
                throw new IllegalArgumentException("Invalid parent lookup name: " + parentLookupName);
            }
            // For parentLookupName naicsSector and code 31, this keeps rows whose naicsSector is
            // 31 or null, with 31 bound to :parentLookupCode.
            queryStr.append(String.format(" and (lookupValue.%1$s is null or lookupValue.%1$s = :%2$s) ", parentLookupName,
                    PARAM_PARENT_CODE));
            qparam.put(PARAM_PARENT_CODE, parentLookupCode);
        }

        // Appended in every case, so callers must pass a query that needs nothing more after this
        // call.
        queryStr.append(" order by lookupValue.code");
    }

    @Override
    @Cacheable("BaseLookupCache")
    @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
    public Map<String, Object> getAvailableValues(final String lookupName, final Map<String, Object> params) {
        // Insertion order keeps the code ordering of the query; a repeated code keeps its first
        // position but takes the later value.
        Map<String, Object> result = new LinkedHashMap<String, Object>();

        StringBuffer queryStr = new StringBuffer(QUERY_ALL);
        Map<String, Object> qparam = new LinkedHashMap<String, Object>();

        qparam.put("lookupName", lookupName);
        appendQuery(params, queryStr, qparam);

        Query query = getEntityManager().createQuery(queryStr.toString());
        for (Entry<String, Object> qp : qparam.entrySet()) {
            query.setParameter(qp.getKey(), qp.getValue());
        }

        @SuppressWarnings("unchecked")
        List<CodeValueLookup> queryResult = query.getResultList();

        // No matching rows yield an empty map rather than null.
        if (CollectionUtils.isEmpty(queryResult)) {
            return result;
        }

        for (CodeValueLookup queryItem : queryResult) {
            result.put(queryItem.getCode(), queryItem.getValue());
        }
        return result;
    }

    @Override
    @Cacheable("BaseLookupCache")
    @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
    public String getPresentationFor(final String lookupName, final Object currentValue, final Map<String, Object> params) {
        StringBuffer queryStr = new StringBuffer(QUERY_VALUE);

        Map<String, Object> qparam = new HashMap<String, Object>();
        // Called before lookupName and code are added; the order does not matter because qparam is
        // only read after all entries are in.
        appendQuery(params, queryStr, qparam);

        qparam.put("lookupName", lookupName);
        qparam.put("code", currentValue);

        Query query = getEntityManager().createQuery(queryStr.toString());
        for (Entry<String, Object> qp : qparam.entrySet()) {
            query.setParameter(qp.getKey(), qp.getValue());
        }
        query.setMaxResults(1);

        @SuppressWarnings("unchecked")
        List<CodeValueLookup> queryResult = query.getResultList();
        // Null is returned when no row has this code or the parent filter excludes it.
        String result = null;
        if (!CollectionUtils.isEmpty(queryResult)) {
        	result = queryResult.get(0).getValue();
        }
        return result;
    }

}
