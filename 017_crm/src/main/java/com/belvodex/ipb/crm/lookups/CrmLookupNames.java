/*
 * Constant lookup names used by the CRM module; the class is abstract and holds only static
 * strings, so it cannot be instantiated directly.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public abstract class CrmLookupNames {

	public static final String CUSTOMER_TYPE = "CustomerType";
	public static final String CAMPAIGN_CHANNEL = "CampaignChannel";
	public static final String CAMPAIGN_SUB_CHANNEL = "CampaignSubChannel";
	public static final String CAMPAIGN_MATERIAL = "CampaignMaterial";
	public static final String CAMPAIGN_TERM_REASONS = "CampaignTermReasons";
}
