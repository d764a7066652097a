/*
 * Declares lookups of CodeValue lists, one per lookup kind: referral, campaign, sub-campaign,
 * marketing information, brand and legal entity. Unlike the DAOs beside it, it does not extend
 * GenericDAO. It is marked @Deprecated, so every use draws a compiler warning.
 */
package com.belvodex.ipb.crm.dao;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.CodeValue;
import com.belvodex.ipb.crm.lookups.BrandCodeLookupValue;
import com.belvodex.ipb.crm.lookups.CampaignCodeLookupValue;
import com.belvodex.ipb.crm.lookups.LegalEntityCodeLookupValue;
import com.belvodex.ipb.crm.lookups.MarketingInfoCodeLookupValue;
import com.belvodex.ipb.crm.lookups.ReferralCodeLookupValue;
import com.belvodex.ipb.crm.lookups.SubCampaignCodeLookupValue;

import java.util.List;

@Deprecated
@CanExtend
@CanInvoke
public interface MarketingInfoLookupDao {

	/**
	 * Every method here follows one pattern: a typed lookup value selects the kind and a free
	 * String narrows the returned codes.
	 */
	List<CodeValue> findReferralValues(ReferralCodeLookupValue lookupValue, String filter);
	
	List<CodeValue> findCampaignValues(CampaignCodeLookupValue lookupValue, String filter);
	
	List<CodeValue> findSubCampaignValues(SubCampaignCodeLookupValue lookupValue, String filter);
	
	List<CodeValue> findMarketingInformationLookupValues(MarketingInfoCodeLookupValue lookupValue, String filter);

	List<CodeValue> findBrandValues(BrandCodeLookupValue lookupValue, String filter);
	
	List<CodeValue> findLegalEntityValues(LegalEntityCodeLookupValue lookupValue, String filter);

}
