package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.domain.RiskItem;
import com.belvodex.ipb.policy.dto.CoveragePremiumOverrideStateInfo;
import com.belvodex.ipb.policy.dto.PremiumOverrideInfo;

/**
 * Risk item overrides and coverage overrides each have their own apply, create and enabled
 * methods, while clearPremiumOverride handles both kinds from the info passed in.
 * isPremiumOverridden is overloaded for a single RiskItem and for a whole policy, the latter true
 * when any policy item is overridden.
 */
@CanInvoke
public interface PremiumOverrideService {
    /**
     * Appling premium override info of risk item to fact risk item
     *
     * @param premiumOverrideInfo {@link PremiumOverrideInfo }
     */
    void applyRiskItemPremiumOverrideInfo(PremiumOverrideInfo premiumOverrideInfo);

    /**
     * @param premiumOverrideInfo {@link com.belvodex.ipb.policy.dto.PremiumOverrideInfo }
     * @return object {@link PremiumOverrideInfo } which is based on fact risk item premium overrides
     */
    PremiumOverrideInfo createRiskItemPremiumOverrideInfo(PremiumOverrideInfo premiumOverrideInfo);

    /**
     * Applying premium override info to coverage object
     *
     * @param premiumOverrideInfo {@link PremiumOverrideInfo }
     */
    void applyCoveragePremiumOverrideInfo(PremiumOverrideInfo premiumOverrideInfo);

    /**
     * @param premiumOverrideInfo {@link PremiumOverrideInfo }
     * @return object {@link CoveragePremiumOverrideStateInfo } which is based on input parameter {@link PremiumOverrideInfo }
     */
    CoveragePremiumOverrideStateInfo createCoveragePremiumOverrideInfo(PremiumOverrideInfo premiumOverrideInfo);

    /**
     * Check is premium override enabled for particular risk items
     *
     * @param info object {@link PremiumOverrideInfo }
     * @return true if premium override enabled
     */
    boolean isPremiumOverrideEnabled(PremiumOverrideInfo info);

    /**
     * Check is coverage override enabled
     */
    boolean isCoverageOverrideEnabled(PremiumOverrideInfo info);

    /**
     * Clearing premium override info for risk item premium overrides or for coverage overrides based on
     * {@link PremiumOverrideInfo }
     *
     * @param premiumOverrideInfo object {@link PremiumOverrideInfo }
     */
    void clearPremiumOverride(PremiumOverrideInfo premiumOverrideInfo);

    /**
     * Copying {@link PremiumOverrideInfo } overriding to another {@link PremiumOverrideInfo } overriding
     *
     * @param target object {@link PremiumOverrideInfo }
     * @param info   object {@link PremiumOverrideInfo }
     */
    void copyPremiumOverride(PremiumOverrideInfo target, PremiumOverrideInfo info);

    /**
     * Checks if premium override has been applied
     *
     * @param item
     */
    boolean isPremiumOverridden(RiskItem item);

    /**
     * Check if premium override has been applied for any policy item
     *
     * @param policy
     */
    boolean isPremiumOverridden(PolicySummary policy);

}
