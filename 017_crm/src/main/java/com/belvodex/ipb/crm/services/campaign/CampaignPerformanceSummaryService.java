/*
 * Declares one service contract that builds a performance summary transfer object from a given
 * campaign.
 */
package com.belvodex.ipb.crm.services.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.dto.CampaignPerformanceSummaryDTO;

@CanInvoke
@CanExtend
public interface CampaignPerformanceSummaryService {
   /**
    * Takes the campaign object itself rather than its id, so callers must load it first.
    */
   CampaignPerformanceSummaryDTO getPerformanceSummary(Campaign campaign);
}
