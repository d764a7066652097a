/*
 * Reads the rows of a named LookupList through a JPA EntityManager, without caching.
 * getAvailableValues ignores params and maps each code to its whole CodeValueLookup row rather
 * than to the row's value text, so callers receive the full row objects. getPresentationFor
 * returns the value text of the first row that matches the list name and code.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.AbstractLookupTemplateProvider;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.collections.CollectionUtils;

@CanInvoke
public class RangeLookupValueTemplate extends
		AbstractLookupTemplateProvider {

	private static final String CODE_PARAM = "code";
	private static final String LOOKUPNAME_PARAM = "lookupName";

	private EntityManager entityManager;

	public EntityManager getEntityManager() {
		return entityManager;
	}

	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getAvailableValues(final String lookupName,
			Map<String, Object> params) {
		// A HashMap gives no ordering, so entries do not follow query order, and a repeated code
		// keeps the last row read.
		Map<String, Object> result = new HashMap<String, Object>();

		Query query = getEntityManager().createQuery(
				"select lookupValue\n"
						+ " from LookupList as lookup\n"
						+ " inner join lookup.lookupValues as lookupValue\n"
						+ "where lookup.lookupName=:" + LOOKUPNAME_PARAM
						+ "\n");
		query.setParameter(LOOKUPNAME_PARAM, lookupName);

		List<CodeValueLookup> queryResult = query.getResultList();

		if (!CollectionUtils.isEmpty(queryResult)) {
			for (CodeValueLookup item : queryResult) {
				result.put(item.getCode(), item);
			}
		} else {
			return result;
		}

		return result;
	}

	public String getPresentationFor(String lookupName, Object currentValue,
			Map<String, Object> params) {
		Query query = getEntityManager().createQuery(
				"select lookupValue\n"
						+ " from LookupList as lookup\n"
						+ " inner join lookup.lookupValues as lookupValue\n"
						+ "where lookup.lookupName=:" + LOOKUPNAME_PARAM + "\n"
						+ " and lookupValue.code=:" + CODE_PARAM);
		query.setParameter(LOOKUPNAME_PARAM, lookupName);
		Object codeParam = null;
		if (params != null) {
			// A code key in params overrides currentValue even when it maps to null; without
			// params, currentValue is the code matched.
			codeParam = params.containsKey(CODE_PARAM) ? params
					.get(CODE_PARAM) : currentValue;
		} else {
			codeParam = currentValue;
		}
		query.setParameter(CODE_PARAM, codeParam);
		// Only one row is fetched; when none match, null is returned.
		query.setMaxResults(1);

		List<CodeValueLookup> queryResult = query.getResultList();
		return !CollectionUtils.isEmpty(queryResult) ? queryResult.get(0)
				.getValue() : null;
	}
}
