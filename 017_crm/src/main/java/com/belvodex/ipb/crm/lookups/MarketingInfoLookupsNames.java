/*
 * Lookup-name constants that MarketingInfoCodeLookupValue's getters reference through @Lookup; the
 * class is final, so it cannot be subclassed.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public final class MarketingInfoLookupsNames {
	public static final String BRAND = "Brand";
	public static final String CAMPAIGN = "Campaign";
	public static final String REFERRAL = "Referral";
	public static final String SUBCAMPAIGN = "SubCampaign";
	public static final String CHANNEL = "Channel";

	public static final String LEGAL_ENTITY = "LegalEntity";
}
