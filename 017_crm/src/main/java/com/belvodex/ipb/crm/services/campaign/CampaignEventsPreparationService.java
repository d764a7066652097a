package com.belvodex.ipb.crm.services.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.event.campaign.CampaignExecutionEvent;

/**
 * Fills in the target entity of a campaign execution event before it is used.
 */
@CanInvoke
@CanExtend
public interface CampaignEventsPreparationService {
    /**
     * Parameter keys for user name and domain. As interface fields they are implicitly public
     * static final.
     */
    String USER_NAME_PARAM = "name";
    String USER_DOMAIN_PARAM = "domain";

    /**
     * Method fill <i>target</i> entity of the event with actual data
     * @param campaignEvent the campaign event that should be completed with target entity
     * @return completed campaign event
     */
    CampaignExecutionEvent prepareCampaignEvent(CampaignExecutionEvent campaignEvent);
}
