/*
 * Declares a single operation that runs one campaign against one customer and reports the outcome
 * as execution-info records.
 */
package com.belvodex.ipb.crm.services.campaign.execution;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.Details;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.domain.campaign.execution.CampaignExecutionInfo;

import java.util.List;

@CanInvoke
@CanExtend
public interface CampaignExecutor {
    /**
     * Accepts a customer with any Details subtype, and the result is a list, so one run can report
     * several info entries.
     */
    List<CampaignExecutionInfo> executeCampaignForCustomer(Campaign campaign, Customer<? extends Details> customer);
}
