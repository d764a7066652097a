package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.core.premiums.domain.PremiumHolder;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.domain.PremiumEntry;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Service responsible for coverage and items prorating
 * 
 */
@Internal
public interface CoverageProratingService {

    /**
     * The service prorates all coverages/items for policy and returns map with prorated PremiumEntry's
     * 
     * @param oldHolder
     *        - OLD coverage holder
     * @param newHolder
     *        - NEW coverage holder
     * @param transactionType
     *        - transaction type
     * @param roundingMode
     *        - rounding mode
     * @param proratingFactor
     *        - prorating factor for cancel transaction, otherwise - null
     * @return Map<String, PremiumEntry> where key is code of coverage or item
     */
    Map<String, PremiumEntry> prorateCoverage(PremiumHolder oldHolder, PremiumHolder newHolder, PolicyTransactionType transactionType, String roundingMode, BigDecimal proratingFactor);

    /**
     * Prorates coverages premiums based on prorating factor. Additionally specified rounding scale is used.
     * 
     * @param oldPremiums
     *            coverage premiums to reference of previous state after prorating.
     * @param newPremiums
     *            coverage premiums to prorate.
     * @param transactionType
     *            transaction type.
     * @param proratingFactor
     *            prorating factor for cancel transaction, otherwise - null.
     * @param scale
     *            holds profile rounding scale.
     * @return map of policy coverage premiums.
     */
    public Map<String, PremiumEntry> prorateCoveragePremiums(Map<String, PremiumEntry> oldPremiums, Map<String, PremiumEntry> newPremiums, PolicyTransactionType transactionType,
            BigDecimal proratingFactor, Integer scale);
}
