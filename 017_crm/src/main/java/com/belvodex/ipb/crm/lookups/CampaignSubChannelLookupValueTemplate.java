/*
 * Builds JPQL queries over LookupList values, optionally narrowed by a campaign channel code taken
 * from the params map. It returns either all code-to-value pairs of a lookup or the value shown
 * for one code. Both query methods start from a base query and let appendQuery add the filter and
 * ordering. They then bind each collected parameter on a query from the injected EntityManager.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.cache.CacheKeyStrategy;
import com.belvodex.ipb.base.lookups.AbstractLookupTemplateProvider;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.util.CollectionUtils;

@CanInvoke
public class CampaignSubChannelLookupValueTemplate extends AbstractLookupTemplateProvider {

    public static final String PARAM_CAMPAIGN_CHANNEL_CD = "campaignChannelCd";
    /**
     * Base text for getPresentationFor, which selects only the display value of one code in one
     * list.
     */
    public static final String QUERY_VALUE = "select lookupValue.value\n" + " from LookupList as lookup\n"
            + " inner join lookup.lookupValues as lookupValue\n" + "where lookup.lookupName=:lookupName\n" + " and lookupValue.code=:code ";

    private EntityManager entityManager;

    public EntityManager getEntityManager() {
        return entityManager;
    }

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public void appendQuery(Map<String, Object> params, StringBuffer queryStr, Map<String, Object> qparam) {

        String campaignChannelCd = null;
        // A null params map is treated like a map with no channel code, so no filter is added.
        if (params != null) {
            campaignChannelCd = (String) params.get(PARAM_CAMPAIGN_CHANNEL_CD);
        }
        if (campaignChannelCd != null) {
            // Values with no channel match any channel, so asking for channel X returns the values
            // bound to X plus those bound to none.
            queryStr.append(" and (lookupValue.campaignChannelCd is null or :campaignChannelCd = lookupValue.campaignChannelCd) ");
            qparam.put(PARAM_CAMPAIGN_CHANNEL_CD, campaignChannelCd);
        }

        // The ordering is appended last and always, so no clause may follow appendQuery; results
        // come sorted by code.
        queryStr.append(" order by lookupValue.code");
    }

    @Override
    @Cacheable(value = "BaseLookupCache")
    @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
    public Map<String, Object> getAvailableValues(String lookupName, Map<String, Object> params) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        StringBuffer queryStr = new StringBuffer("select lookupValue\n" + " from LookupList as lookup\n"
                + " inner join lookup.lookupValues as lookupValue\n" + "where lookup.lookupName=:lookupName\n");
        Map<String, Object> qparam = new LinkedHashMap<String, Object>();
        qparam.put("lookupName", lookupName);

        appendQuery(params, queryStr, qparam);

        Query query = getEntityManager().createQuery(queryStr.toString());
        for (Map.Entry<String, Object> qp : qparam.entrySet()) {
            // lookupName is always bound; campaignChannelCd is bound only when appendQuery added
            // its clause, matching the named parameters in the text.
            query.setParameter(qp.getKey(), qp.getValue());
        }

        List<CodeValueLookup> queryResult = query.getResultList();

        // No matching values yields an empty map, not null.
        if (CollectionUtils.isEmpty(queryResult)) {
            return result;
        }

        for (CodeValueLookup queryItem : queryResult) {
            // When two entries share a code, the later one overwrites the earlier value.
            result.put(queryItem.getCode(), queryItem.getValue());
        }

        return result;

    }

    @Override
    @Cacheable(value = "BaseLookupCache")
    @CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
    public String getPresentationFor(String lookupName, Object currentValue, Map<String, Object> params) {

        StringBuffer queryStr = new StringBuffer(QUERY_VALUE);
        Map<String, Object> qparam = new HashMap<String, Object>();
        appendQuery(params, queryStr, qparam);

        qparam.put("lookupName", lookupName);
        qparam.put("code", currentValue);

        Query query = getEntityManager().createQuery(queryStr.toString());
        for (Map.Entry<String, Object> qp : qparam.entrySet()) {
            query.setParameter(qp.getKey(), qp.getValue());
        }
        // Only the first row is fetched; with duplicate codes the returned value is not fixed,
        // since ordering is by code alone.
        query.setMaxResults(1);

        List<String> queryResult = (List<String>) query.getResultList();
        // Stays null when the code is not found in the list.
        String result = null;
        if (!CollectionUtils.isEmpty(queryResult)) {
            result = queryResult.get(0);
        }
        return result;
    }

}
