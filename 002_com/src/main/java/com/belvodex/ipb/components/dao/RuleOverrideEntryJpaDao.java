/*
 * Looks up RuleOverrideEntry rows through the entity manager of GenericJPADAO, using four fixed
 * JPQL strings with named parameters. Each finder logs its arguments at debug level, binds them
 * and runs the query. The single-entry finder caps the result at one row and returns null when
 * nothing matches. The two list finders take the product version as a String and parse it to a
 * double before binding, and they replace an empty result with the shared immutable empty list.
 * The class-level transaction annotation is narrowed to SUPPORTS on each finder declared here.
 */
package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.components.domain.RuleOverrideEntry;
import com.belvodex.ipb.components.domain.RuleOverrideStatus;

import java.util.Collections;
import java.util.List;

import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Internal
public class RuleOverrideEntryJpaDao extends GenericJPADAO<RuleOverrideEntry, Long> implements RuleOverrideEntryDao {

    private static final Logger LOG = LoggerFactory.getLogger(RuleOverrideEntryJpaDao.class);

    /**
     * All six values must match exactly, so an entry is tied to one rule, instance, instance
     * reference, root instance, product code and product version.
     */
    private static final String FIND_ENTRY_QUERY = "select e from RuleOverrideEntry e where e.ruleName = :ruleName and e.instanceName = :instanceName and e.instanceReferenceName = :instanceReferenceName and e.rootInstanceOid = :rootInstanceOid and e.productCd = :productCd and e.productVersion = :productVersion";

    private static final String FIND_ENTRY_BY_ROOT_INSTANCE_OID_QUERY = "select e from RuleOverrideEntry e where e.rootInstanceOid = :rootInstanceOid";

	private static final String FIND_ENTRIES_LIST_QUERY = "SELECT e FROM RuleOverrideEntry e WHERE e.rootInstanceOid = :rootInstanceOid AND e.rootInstanceName = :rootInstanceName AND e.productCd = :productCd AND e.productVersion = :productVersion";

	/**
	 * Same filter as the plain list query plus the override status, which the pending finder binds
	 * to RuleOverrideStatus.pending.
	 */
	private static final String FIND_PENDING_ENTRIES_LIST_QUERY = "SELECT e FROM RuleOverrideEntry e WHERE e.rootInstanceOid = :rootInstanceOid AND e.rootInstanceName = :rootInstanceName AND e.productCd = :productCd AND e.productVersion = :productVersion AND e.overrideStatus = :overrideStatus";

    public RuleOverrideEntryJpaDao() {
        super(RuleOverrideEntry.class);
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public RuleOverrideEntry findRuleOverrideEntry(String ruleName, String instanceName, String instanceReferenceName, String rootInstanceOid, String productCd, Double version) {
        LOG.debug("+findRuleOverrideEntry() rule name: {}, instance name: {}, instance reference name: {}, root instance Oid: {}, product code: {}, product version: {}", ruleName, instanceName, instanceReferenceName, rootInstanceOid, productCd, version);
        Query query = getEntityManager().createQuery(FIND_ENTRY_QUERY);
        query.setParameter("ruleName", ruleName);
        query.setParameter("instanceName", instanceName);
        query.setParameter("instanceReferenceName", instanceReferenceName);
        query.setParameter("rootInstanceOid", rootInstanceOid);
        query.setParameter("productCd", productCd);
        query.setParameter("productVersion", version);
        // No ordering is given, so if several entries match, this code does not decide which one
        // comes back.
        query.setMaxResults(1);
        List<RuleOverrideEntry> components = query.getResultList();
        RuleOverrideEntry result = components.isEmpty() ? null : components.get(0);
        LOG.debug("-findRuleOverrideEntry()");
        return result;
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<RuleOverrideEntry> findEntriesByRootInstanceOid(String rootInstanceOid) {
        LOG.debug("+findEntriesByRootInstanceOid() root instance Oid: {}", rootInstanceOid);
        Query query = getEntityManager().createQuery(FIND_ENTRY_BY_ROOT_INSTANCE_OID_QUERY);
        query.setParameter("rootInstanceOid", rootInstanceOid);
        // The closing debug line is written before getResultList runs, so it appears even if the
        // query then fails.
        LOG.debug("-findEntriesByRootInstanceOid()");
        return query.getResultList();
    }

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<RuleOverrideEntry> findRuleOverrideEntries(String rootInstanceOid, String rootInstanceName, String productCd, String version) {
		LOG.debug("+findRuleOverrideEntries() root instance Oid: {}, root instance name: {}, product code: {}, product version: {}", rootInstanceOid, rootInstanceName, productCd, version);
		Query query = getEntityManager().createQuery(FIND_ENTRIES_LIST_QUERY);
		query.setParameter("rootInstanceOid", rootInstanceOid);
		query.setParameter("rootInstanceName", rootInstanceName);
		query.setParameter("productCd", productCd);
		// The version string is parsed here, so "2" binds as 2.0, while null or non-numeric text
		// throws before the query runs.
		query.setParameter("productVersion", Double.parseDouble(version));

		List<RuleOverrideEntry> entries = query.getResultList();

		LOG.debug("-findRuleOverrideEntries()");
		// Empty results become Collections.EMPTY_LIST, which rejects changes, so callers cannot
		// add to the returned list; a non-empty result is the query's own list.
		return entries.isEmpty() ? Collections.EMPTY_LIST : entries;
	}

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<RuleOverrideEntry> findPendingRuleOverrideEntries(String rootInstanceOid, String rootInstanceName, String productCd, String version) {
		LOG.debug("+findPendingRuleOverrideEntries() root instance Oid: {}, root instance name: {}, product code: {}, product version: {}", rootInstanceOid, rootInstanceName, productCd, version);
		Query query = getEntityManager().createQuery(FIND_PENDING_ENTRIES_LIST_QUERY);
		query.setParameter("rootInstanceOid", rootInstanceOid);
		query.setParameter("rootInstanceName", rootInstanceName);
		query.setParameter("productCd", productCd);
		query.setParameter("productVersion", Double.parseDouble(version));
		// Only entries in the pending status match; version parsing and the empty-list rule are
		// the same as in findRuleOverrideEntries.
		query.setParameter("overrideStatus", RuleOverrideStatus.pending);

		List<RuleOverrideEntry> entries = query.getResultList();

		LOG.debug("-findPendingRuleOverrideEntries()");
		return entries.isEmpty() ? Collections.EMPTY_LIST : entries;
	}
	
}
