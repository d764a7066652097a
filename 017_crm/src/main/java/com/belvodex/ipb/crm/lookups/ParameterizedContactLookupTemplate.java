/*
 * Supplies code-to-value lookup data from LookupList rows, read through a JPA EntityManager
 * injected by the persistence context. getAvailableValues builds a JPQL query for one named list
 * and lets appendQuery add an optional entity-type filter and its bound parameter. It then runs
 * the query, orders the rows by id and turns them into an ordered code-to-value map.
 * getPresentationFor looks up a single value by list name and code and does not use appendQuery.
 * Both lookups are cached in BaseLookupCache, so a call with an equal cache key returns the stored
 * result without querying.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.cache.CacheKeyStrategy;
import com.belvodex.ipb.base.lookups.AbstractLookupTemplateProvider;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.util.CollectionUtils;

@CanInvoke
public class ParameterizedContactLookupTemplate extends AbstractLookupTemplateProvider {

    public static final String CODE_PARAM = "code";
	public static final String LOOKUPNAME_PARAM = "lookupName";
	public static final String ENTITY_TYPE_PARAM = "entityType";

	private EntityManager entityManager;

	public EntityManager getEntityManager()
	{
		return entityManager;
	}

	@PersistenceContext
	public void setEntityManager(EntityManager entityManager)
	{
		this.entityManager = entityManager;
	}

	@SuppressWarnings("unchecked")
    @Cacheable("BaseLookupCache")
	@CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
	public Map<String, Object> getAvailableValues(final String lookupName, Map<String, Object> params) {

		StringBuffer queryStr = new StringBuffer(
				  "select lookupValue\n"
				+ " from LookupList as lookup\n"
				+ " inner join lookup.lookupValues as lookupValue\n"
				+ "where lookup.lookupName=:" + LOOKUPNAME_PARAM+ "\n");
		// Collects each named parameter with its value, so the loop below binds whatever
		// appendQuery added as well as the list name.
		Map<String, Object> qparam = new LinkedHashMap<String, Object>();
		qparam.put(LOOKUPNAME_PARAM, lookupName);
		appendQuery(params, queryStr, qparam);

		Query query = getEntityManager().createQuery(queryStr.toString());

		for (Map.Entry<String, Object> qp : qparam.entrySet()) {
			query.setParameter(qp.getKey(), qp.getValue());
		}

		List<CodeValueLookup> queryResult = query.getResultList();

		if (CollectionUtils.isEmpty(queryResult)) {
			// The shared immutable empty map is returned here, so callers must not add entries to
			// an empty result.
			return (Map<String, Object>) Collections.EMPTY_MAP;
		}
		sortById(queryResult);
		// Sorting must come before building the map: the LinkedHashMap keeps insertion order, so
		// entries iterate by ascending id.
		return toCodeValueMap(queryResult);
	}

	private Map<String, Object> toCodeValueMap(List<CodeValueLookup> queryResult) {

		// A repeated code keeps its first position but takes the later row's value, because put on
		// an existing LinkedHashMap key does not move it.
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (CodeValueLookup queryItem : queryResult) {
			result.put(queryItem.getCode(), queryItem.getValue());
		}
		return result;
	}

	/**
	 * Sorts the query result by id; items without an id compare as equal.
	 * 
	 * @param queryResult
	 *            from {@link Query#getResultList()}
	 */
	private void sortById(List<CodeValueLookup> queryResult) {
		Collections.sort(queryResult, new Comparator<CodeValueLookup>() {

			public int compare(CodeValueLookup o1, CodeValueLookup o2) {
				if (o1.getId() != null && o2.getId() != null) {
					return o1.getId().compareTo(o2.getId());
				} else {
					return 0;
				}

			}
		});
	}

	@Cacheable("BaseLookupCache")
	@CacheKeyStrategy("localizedHashCodeCacheKeyGenerator")
	public String getPresentationFor(String lookupName, Object currentValue,
			Map<String, Object> params) {
		Query query  = getEntityManager().createQuery(
		"select lookupValue\n"
		+ " from LookupList as lookup\n"
		+ " inner join lookup.lookupValues as lookupValue\n"
		+ "where lookup.lookupName=:" + LOOKUPNAME_PARAM + "\n"
		+ " and lookupValue.code=:" + CODE_PARAM );
		query.setParameter(LOOKUPNAME_PARAM, lookupName);
		// A code key in params wins over currentValue even when it maps to null; with no params,
		// currentValue is the code matched.
		Object codeParam = null;
		if (params != null) {
			codeParam = params.containsKey(CODE_PARAM) ? params
					.get(CODE_PARAM) : currentValue;
		} else {
			codeParam = currentValue;
		}
		query.setParameter(CODE_PARAM, codeParam);
		query.setMaxResults(1);

		List<CodeValueLookup> queryResult = query.getResultList();
		return !CollectionUtils.isEmpty(queryResult) ? queryResult.get(0)
				.getValue() : null;
	}

	public void appendQuery(Map<String, Object> params, StringBuffer queryStr,
			Map<String, Object> qparam) {

		String entityType = null;
		if (params != null) {
		    entityType = (String) params.get(ENTITY_TYPE_PARAM);
		}
		if (entityType!=null) {
		    // Rows with no entity type match any requested type. The literal :entityType must stay
		    // equal to ENTITY_TYPE_PARAM, the key it is bound under. Example: entityType PERSON
		    // keeps rows typed PERSON plus untyped rows.
		    queryStr.append(" and ((lookupValue.entityType is null or lookupValue.entityType='') or :entityType = lookupValue.entityType) ");
		    qparam.put(ENTITY_TYPE_PARAM, entityType);
		}
	}
}
