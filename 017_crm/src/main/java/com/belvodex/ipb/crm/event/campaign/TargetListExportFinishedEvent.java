/*
 * Signals that a campaign's target list export has finished. Unlike the CampaignExecutionEvent
 * subclasses, it extends BamSpringEvent directly, taking the campaign as the source and setting
 * the finished state itself.
 */
package com.belvodex.ipb.crm.event.campaign;

import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.campaign.Campaign;

@CanExtend
@CanInvoke
public class TargetListExportFinishedEvent extends BamSpringEvent {
	public TargetListExportFinishedEvent(Campaign sourse) {
		super(sourse);
        setStateName(ActivityStatus.FINISHED.name());
	}
}
