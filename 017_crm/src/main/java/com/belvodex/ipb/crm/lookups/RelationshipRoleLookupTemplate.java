/*
 * Supplies relationship-role lookup values from LookupList rows through JPQL, with results cached
 * in BaseLookupCache. getAvailableValues builds a base query and lets appendQuery add the optional
 * entityType and relationshipType filters and the ordering. It then binds every collected named
 * parameter and returns code-to-value pairs with OTHER moved last. getPresentationFor looks up the
 * display value of a single code. Both methods use the container-injected entity manager.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.cache.CacheKeyStrategy;
import com.belvodex.ipb.base.lookups.AbstractLookupTemplateProvider;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.util.CollectionUtils;

@CanInvoke
@CanExtend
public class RelationshipRoleLookupTemplate extends AbstractLookupTemplateProvider {

    public static final String RELATIONSHIP_ROLE_LOOKUP_NAME = "RelationshipRole";
    public static final String CODE_PARAM = "code";
    public static final String LOOKUPNAME_PARAM = "lookupName";
    /**
     * Serves both as the key read from params and as the JPQL named parameter :entityType.
     */
    public static final String CUSTOMER_TYPE_PARAM = "entityType";
    public static final String RELATIONSHIP_TYPE_PARAM = "relationshipType";
    public static final String OTHER_ITEM = "OTHER"; //sensitive to moving item in lookup definition (put this code in last position)
    public static final String PARENT_ITEM = "PARENT_COMPANY"; //relationship role value for parent company
    public static final String RELATIONSHIP_ROLE_SUBSIDIARY = "SUBSIDIARY";


    private EntityManager entityManager;

    public EntityManager getEntityManager() {
        return entityManager;
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Cacheable("BaseLookupCache")
    @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
    public Map<String, Object> getAvailableValues(String lookupName, Map<String, Object> params) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        // A StringBuffer lets appendQuery extend the same text. The clauses it appends begin with
        // "and", so they must follow this where clause.
        StringBuffer queryStr = new StringBuffer("select lookupValue\n from LookupList as lookup\n inner join lookup.lookupValues as lookupValue\n" + "where lookup.lookupName=:lookupName\n");
        // Named parameters are collected alongside the query text, so each appended clause brings
        // its own binding; lookupName is always present.
        Map<String, Object> qparam = new LinkedHashMap<String, Object>();
        qparam.put(LOOKUPNAME_PARAM, lookupName);

        appendQuery(params, queryStr, qparam);

        Query query = getEntityManager().createQuery(queryStr.toString());
        for (Map.Entry<String, Object> qp : qparam.entrySet()) {
            query.setParameter(qp.getKey(), qp.getValue());
        }

        List<CodeValueLookup> queryResult = query.getResultList();
        if (CollectionUtils.isEmpty(queryResult)) {
            return result;
        }

        // Rows arrive ordered by code, and the LinkedHashMap keeps that order. A duplicate code
        // keeps its first position but takes the later value.
        for (CodeValueLookup queryItem : queryResult) {
            result.put(queryItem.getCode(), queryItem.getValue());
        }

        // Removing before re-putting is needed because put on an existing key keeps its slot. For
        // example, ordered codes A, OTHER, Z become A, Z, OTHER.
        if (result.containsKey(OTHER_ITEM)) {
            Object val = result.remove(OTHER_ITEM);
            result.put(OTHER_ITEM, val); // shift OTHER_ITEM to last position
        }


        return result;
    }

    @Cacheable("BaseLookupCache")
    @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
    public String getPresentationFor(String lookupName, Object currentValue, Map<String, Object> params) {

        Query query = getEntityManager().createQuery(
                "select lookupValue\n" + " from LookupList as lookup\n"
                        + " inner join lookup.lookupValues as lookupValue\n" + "where lookup.lookupName=:lookupName\n"
                        + " and lookupValue.code=:code");
        query.setParameter(LOOKUPNAME_PARAM, lookupName);
        // The code comes from params when the code key is present, even if its value is null;
        // otherwise it comes from currentValue.
        Object codeParam = null;
        if (params != null) {
            codeParam = !params.containsKey(CODE_PARAM) ? currentValue : params.get(CODE_PARAM);
        } else {
            codeParam = currentValue;
        }
        query.setParameter(CODE_PARAM, codeParam);
        // Only the first match is read, and null is returned when no row matches.
        query.setMaxResults(1);
        List<CodeValueLookup> queryResult = query.getResultList();
        return !CollectionUtils.isEmpty(queryResult) ? queryResult.get(0).getValue() : null;
    }

    /**
     * Adds one clause for each filter present in params. A filter value matches rows whose column
     * is null, empty or equal to it. The order by clause is always appended last, so this must run
     * after the base where clause and before createQuery. Non-String filter values make the casts
     * throw ClassCastException.
     */
    public void appendQuery(Map<String, Object> params, StringBuffer queryStr, Map<String, Object> qparam) {
        String customerType = null;
        String relshipType = null;
        if (params != null) {
            customerType = (String) params.get(CUSTOMER_TYPE_PARAM);
            relshipType = (String) params.get(RELATIONSHIP_TYPE_PARAM);
        }
        if (customerType != null) {
            queryStr.append(" and ((lookupValue.entityType is null or lookupValue.entityType='') or :entityType = lookupValue.entityType) ");
            qparam.put(CUSTOMER_TYPE_PARAM, customerType);
        }
        if (relshipType != null) {
            queryStr.append(" and ((lookupValue.relationshipType is null or lookupValue.relationshipType='') or :relationshipType = lookupValue.relationshipType) ");
            qparam.put(RELATIONSHIP_TYPE_PARAM, relshipType);

        }
        queryStr.append(" order by lookupValue.code");
    }
}
