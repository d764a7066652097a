/*
 * Finds group policy bundles by case profile, loads a bundle and its quotes for update, and
 * changes which quotes belong to a bundle. Quotes are handled as bundle UI summary info. Coverage
 * info can be built for each master policy.
 */
package com.belvodex.ipb.policy.group.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.group.domain.GroupPolicyBundle;
import com.belvodex.ipb.policy.group.domain.MasterPolicy;
import com.belvodex.ipb.policy.group.dto.GroupCoverageDefinitionBundleInfo;
import com.belvodex.ipb.policy.group.dto.GroupPolicyBundleDto;
import com.belvodex.ipb.policy.group.dto.GroupPolicySummaryInfoBundleUI;

import java.util.List;

import javax.validation.constraints.NotNull;

@Internal
public interface GroupBundleService {

    List<GroupPolicyBundleDto> findBundlesByCaseProfile(@NotNull String caseProfile);

    List<GroupPolicySummaryInfoBundleUI> retrieveApplicableQuotes(@NotNull GroupPolicyBundle bundle);

    /**
     * Keyed by a string bundle key, while most methods here take the bundle itself.
     */
    GroupPolicyBundle loadBundleForUpdate(@NotNull String bundleSk);

    List<GroupPolicySummaryInfoBundleUI> loadBundleQuotesForUpdate(@NotNull GroupPolicyBundle bundle);

    void addQuoteRefsToBundle(@NotNull GroupPolicyBundle bundle, @NotNull List<GroupPolicySummaryInfoBundleUI> selectedQuotes);

    /**
     * Returns void, so any finding must go onto the quote argument or be raised as an exception.
     */
    void determineIfQuoteIsIncludedInOtherGroupBundle(@NotNull GroupPolicySummaryInfoBundleUI quote, @NotNull String bundleOid);

    List<GroupCoverageDefinitionBundleInfo> createCoverageInfoForQuote(@NotNull MasterPolicy policy);

    void removeQuote(@NotNull GroupPolicyBundle bundle, String quoteNumber);

}
