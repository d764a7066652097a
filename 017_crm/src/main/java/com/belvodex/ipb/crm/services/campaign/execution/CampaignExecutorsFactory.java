/*
 * Produces, for a given campaign, the CampaignExecutor instances that a caller can then run
 * against each customer.
 */
package com.belvodex.ipb.crm.services.campaign.execution;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.Campaign;

import java.util.List;

@CanInvoke
@CanExtend
public interface CampaignExecutorsFactory {
    List<CampaignExecutor> buildExecutorsList(Campaign campaign);
}
