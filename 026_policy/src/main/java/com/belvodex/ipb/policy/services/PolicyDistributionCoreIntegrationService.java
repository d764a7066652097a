package com.belvodex.ipb.policy.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.dto.PolicySchemeInfo;
import com.belvodex.ipb.policy.dto.PolicySchemeProductParameters;

/**
 * The status checks need a PolicySchemeInfo. The last two checks also need a
 * PolicySchemeProductParameters. These are the types returned by getSchemeInfoForProduct and
 * getProductParameters for a product code.
 */
@Internal
public interface PolicyDistributionCoreIntegrationService {

    /**
     * Retrieves linked schemes for product
     *
     * @param productCode  product code
     */

    PolicySchemeInfo getSchemeInfoForProduct(String productCode);

    /**
     * Retrieves product summary for product
     *
     * @param productCode  product code
     */

    PolicySchemeProductParameters getProductParameters(String productCode);

    /**
     * Resolves whether scheme has status Run-off
     *
     * @param schemeInfo  source scheme info
     */

    boolean isProductSchemeStatusRunOff(PolicySchemeInfo schemeInfo);

    /**
     * Resolves whether scheme has status Closed
     *
     * @param schemeInfo  source scheme info
     */

    boolean isProductSchemeStatusClosed(PolicySchemeInfo schemeInfo);

    /**
     * Resolves whether scheme is administered through intermediary party
     *
     * @param schemeInfo  source scheme info
     * @param productSummary  source product summary
     */

    boolean isProductSchemeAdministeredByIntermediary(PolicySchemeInfo schemeInfo, PolicySchemeProductParameters productSummary);

    /**
     * Resolves whether premium override allowed for product scheme
     *
     * @param schemeInfo  source scheme info
     * @param productSummary  source product summary
     */

    boolean isPremiumOverrideAllowed(PolicySchemeInfo schemeInfo, PolicySchemeProductParameters productSummary);

}
