package com.belvodex.ipb.crm.search;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.CampaignStatus;

import java.io.Serializable;

/**
 * What to search campaigns by: a part of the name and the status; an empty criterion does not restrict.
 */
@CanInvoke
@CanExtend
public class CampaignSearchCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private String campaignName;

    private CampaignStatus status;

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public CampaignStatus getStatus() {
        return status;
    }

    public void setStatus(CampaignStatus status) {
        this.status = status;
    }
}
