/*
 * Declares ShortRateRule queries: one search by a ShortRatePolicy and one by
 * ShortRateSearchCriteria, plus boolean checks.
 */
package com.belvodex.ipb.policy.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericDAO;
import com.belvodex.ipb.policy.domain.ShortRateRule;
import com.belvodex.ipb.policy.dto.ShortRatePolicy;
import com.belvodex.ipb.policy.dto.ShortRateSearchCriteria;
import com.belvodex.ipb.policy.dto.ShortRateSearchResult;

import java.util.List;

@Internal
public interface ShortRateRuleDao extends GenericDAO<ShortRateRule, Long> {

    boolean isShortRateApplied(ShortRatePolicy shortRatePolicy);

    List<ShortRateRule> searchShortRateRules(ShortRatePolicy shortRatePolicy);

    /**
     * An overload of the search above that returns ShortRateSearchResult objects instead of rules.
     */
    List<ShortRateSearchResult> searchShortRateRules(ShortRateSearchCriteria searchCriteria);

    /**
     * Both validation checks take a single ShortRateRule and return only a flag: one for its
     * codes, the other for duplicates.
     */
    boolean validateRuleCodes(ShortRateRule rule);

    boolean validateDuplicateRules(ShortRateRule rule);
    
}
