package com.belvodex.ipb.crm.event.campaign;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.Campaign;

/**
 * Base of the events about running a campaign; the campaign is the event source.
 */
@CanInvoke
@CanExtend
public class CampaignExecutionEvent extends BamSpringEvent {

    private static final long serialVersionUID = 1L;

    public CampaignExecutionEvent(Campaign source) {
        super(source);
        setStateName(ActivityStatus.FINISHED.name());
    }

    public Campaign getCampaign() {
        return (Campaign) getSource();
    }
}
