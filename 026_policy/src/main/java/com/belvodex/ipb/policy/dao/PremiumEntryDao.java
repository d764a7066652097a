/*
 * Declares PremiumEntry lookups by oid, by policy ids, and per coverage or risk item for one
 * premium code.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.PremiumEntry;

import java.util.List;
import java.util.Map;

@Internal
public interface PremiumEntryDao extends GenericDAO<PremiumEntry, Long> {

    PremiumEntry findByOid(String oid);

    /**
     * Takes varargs, so one call can cover several policy ids.
     */
    List<PremiumEntry> findByPolicyId(Long... policyIds);

    /**
     * Both per-item finders return lists grouped under String keys.
     */
    Map<String, List<PremiumEntry>> findPremiumsForCoverages(List<Long> coverageIds, String premiumCd);

    Map<String, List<PremiumEntry>> findPremiumsForRiskItems(List<Long> riskItemIds, String premiumCd);

}
