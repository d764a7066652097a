package com.belvodex.ipb.components.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.components.domain.RuleOverrideEntry;

import java.util.List;

/**
 * Lookups of rule override entries by rule, instance and product identity.
 */
@Internal
public interface RuleOverrideEntryDao extends GenericDAO<RuleOverrideEntry, Long> {

	/**
	 * @param ruleName - Rule name
	 * @param instanceName - Instance name
	 * @param instanceReferenceName - Instance reference name
	 * @param rootInstanceOid - Oid of root instance
	 * @param productCd - Name of product
	 * @param version - Version of product
	 * @return - The first matching entry, or null if there is none.
	 */
	public RuleOverrideEntry findRuleOverrideEntry(String ruleName, String instanceName, String instanceReferenceName, String rootInstanceOid, String productCd, Double version);

	/**
	 * Returns every entry for the root instance across all products and versions. The result may
	 * be empty.
	 */
	public List<RuleOverrideEntry> findEntriesByRootInstanceOid(String rootInstanceOid);

	/**
	 * @param rootInstanceOid - Oid of root instance
	 * @param rootInstanceName - Name of root instance
	 * @param productCd - Name of product
	 * @param version - Version of product
	 * @return - This method will return full or empty List of entries into data base.
	 * */
	public List<RuleOverrideEntry> findRuleOverrideEntries(String rootInstanceOid, String rootInstanceName, String productCd, String version);

	/**
	 * Method gets List of {@link RuleOverrideEntry} which have Pending status
	 * @param rootInstanceOid - Oid of root instance
	 * @param rootInstanceName - Name of root instance
	 * @param productCd - Name of product
	 * @param version - Version of product
	 * @return - Full or empty List of pending entries.
	 */
	public List<RuleOverrideEntry> findPendingRuleOverrideEntries(String rootInstanceOid, String rootInstanceName, String productCd, String version);

}
