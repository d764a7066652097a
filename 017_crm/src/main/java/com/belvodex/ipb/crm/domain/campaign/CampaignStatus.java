/*
 * Lists the seven status values a campaign can take, in declared order.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum CampaignStatus {
	DRAFT, INACTIVE, ACTIVE, SUSPENDED, TERMINATED, COMPLETED, ARCHIVED;
}
