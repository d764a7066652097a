/*
 * Runs JPQL queries over LookupList entities through the entity manager inherited from
 * GenericJPADAO. search assembles its query text piece by piece and collects named parameters in a
 * map that list binds afterwards, so each optional filter adds its clause and its parameter
 * together. The other searches reuse two fixed query strings and differ only in whether the name
 * is wrapped in % wildcards. Every read is marked SUPPORTS: it joins a running transaction when
 * there is one and runs without one otherwise.
 */
package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.lookups.LookupList;
import com.belvodex.ipb.components.dto.LookupSearchCriteria;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Lookup list related methods.
 */
@Internal
public class ComponentLookupListJpaDao extends GenericJPADAO<LookupList, Long> implements ComponentLookupListDao {

	/**
	 * The name is compared case-insensitively and defClass case-sensitively, both with LIKE, and
	 * results are ordered by lookupName.
	 */
	private static final String LL_SEARCH_BY_NAME_AND_DEF_CLASS_SQL = "select lookupList from LookupList lookupList where lower(lookupList.lookupName) LIKE lower(:lookupName) and lookupList.defClass LIKE :defClass ORDER BY lookupName";
	private static final String LL_SEARCH_BY_NAME_CONTAINS_SQL = "select lookupList from LookupList lookupList where lower(lookupList.lookupName) LIKE lower(:lookupName) ORDER BY lookupName";
	private static final Logger LOG = LoggerFactory.getLogger(ComponentLookupListJpaDao.class);

	public ComponentLookupListJpaDao() {
		super(LookupList.class);
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<LookupList> search(LookupSearchCriteria searchCriteria) {
		LOG.debug("Searching for lookup name: {}, defining class: {}, lookup description: {}", searchCriteria.getLookupName(),
				searchCriteria.getDefClass(), searchCriteria.getDescription());

		// Both sides are lower-cased and the value is padded with % inside the query, so "addr"
		// finds "HomeAddress": lower gives "homeaddress", which matches '%addr%'.
		StringBuilder sql = new StringBuilder("SELECT lookup FROM LookupList lookup WHERE lower(lookup.lookupName) LIKE '%' || lower(:lookupName) || '%'");
		Map<String, String> params = Maps.newHashMap();
		params.put("lookupName", searchCriteria.getLookupName());
		// A null or empty defining class adds no clause and so does not narrow the results; the
		// description filter below works the same way.
		if (!Strings.isNullOrEmpty(searchCriteria.getDefClass())) {
			sql.append(" AND lower(lookup.defClass) LIKE '%' || lower(:defClass) || '%'");
			params.put("defClass", searchCriteria.getDefClass());
		}
		if (!Strings.isNullOrEmpty(searchCriteria.getDescription())) {
			sql.append(" AND lower(lookup.description) LIKE '%' || lower(:description) || '%'");
			params.put("description", searchCriteria.getDescription());
		}

		// The query is created only from the finished text, so every parameter in the map already
		// has its named placeholder when list binds it.
		return list(getEntityManager().createQuery(sql.toString()), params);
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<LookupList> searchByNameAndDefClassContains(LookupSearchCriteria lkpSearchCriteria) {
		LOG.debug("Searching by name and defining class for lookup name: {}, defining class: {}", lkpSearchCriteria.getLookupName(),
				lkpSearchCriteria.getDefClass());

		Query q = getEntityManager().createQuery(LL_SEARCH_BY_NAME_AND_DEF_CLASS_SQL);
		// Only the name gets wildcards here; defClass is bound as given, with no wildcards added.
		q.setParameter("lookupName", "%" + lkpSearchCriteria.getLookupName() + "%");
		q.setParameter("defClass", lkpSearchCriteria.getDefClass());

		return q.getResultList();
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<LookupList> searchByNameAndDefClassExact(LookupSearchCriteria lkpSearchCriteria) {
		LOG.debug("Searching by name and defining class (exactly) for lookup name: {}, defining class: {}",
				lkpSearchCriteria.getLookupName(), lkpSearchCriteria.getDefClass());

		Query q = getEntityManager().createQuery(LL_SEARCH_BY_NAME_AND_DEF_CLASS_SQL);
		// Same query as the contains variant, but the name gets no added wildcards, so it must
		// match the whole stored name, still ignoring case.
		q.setParameter("lookupName", lkpSearchCriteria.getLookupName());
		q.setParameter("defClass", lkpSearchCriteria.getDefClass());

		return q.getResultList();
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<LookupList> searchByNameContains(LookupSearchCriteria lkpSearchCriteria) {
		LOG.debug("Searching name containing: {}", lkpSearchCriteria.getLookupName());
		Query q = getEntityManager().createQuery(LL_SEARCH_BY_NAME_CONTAINS_SQL);
		// Wrapping turns "addr" into "%addr%", which matches any lookup whose lower-cased name
		// contains it.
		q.setParameter("lookupName", "%" + lkpSearchCriteria.getLookupName() + "%");

		return q.getResultList();
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public LookupList searchByNameExact(String name) {
		LOG.debug("Searching name which is exactly: {}", name);

		Query q = getEntityManager().createQuery(LL_SEARCH_BY_NAME_CONTAINS_SQL);
		// No wildcards are added, so this is a case-insensitive match on the whole name.
		q.setParameter("lookupName", name);

		List<LookupList> result = q.getResultList();
		// Returns the first row in lookupName order, or null when nothing matches; any further
		// matches are dropped.
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * Binds every collected parameter and then runs the query. Under JPA, setParameter rejects a
	 * name that the query text does not contain.
	 */
	private List<LookupList> list(Query query, Map<String, String> parameters) {
		for (Map.Entry<String, String> param : parameters.entrySet()) {
			query.setParameter(param.getKey(), param.getValue());
		}
		return query.getResultList();
	}
}
