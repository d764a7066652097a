/*
 * Declares two operations on links between campaigns: one finds campaigns that match product,
 * policy and type filters, and one removes the associations of a parent campaign.
 */
package com.belvodex.ipb.crm.services.campaign.execution;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.Campaign;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@CanInvoke
@CanExtend
public interface CampaignRelationService {
    /**
     * The result is marked nullable, so callers must check for null before iterating.
     */
    @Nullable List<Campaign> findCampaignsToAssociateByFilters(Map<String, Object> byProduct,
            List<String> activePolicyProductCodes, List<Long> customerCampaignTypeIds, List<Long> promotionTypeIds);

    void removeParentCampaignAssociation(Long parentCampaignId);
}
