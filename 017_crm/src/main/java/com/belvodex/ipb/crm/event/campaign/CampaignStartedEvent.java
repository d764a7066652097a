/*
 * Campaign execution event for a campaign start, and it adds nothing beyond passing the campaign
 * to CampaignExecutionEvent.
 */
package com.belvodex.ipb.crm.event.campaign;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.Campaign;

@CanExtend
@CanInvoke
public class CampaignStartedEvent extends CampaignExecutionEvent {
	public CampaignStartedEvent(Campaign source) {
		super(source);
	}
}
