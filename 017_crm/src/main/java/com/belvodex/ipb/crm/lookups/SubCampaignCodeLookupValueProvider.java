/*
 * Lists sub-campaign code lookup values by passing a SubCampaignCodeLookupValue definition and the
 * lookup name to MarketingInfoLookupDao. Any other definition type is rejected with
 * IllegalArgumentException.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.crm.dao.MarketingInfoLookupDao;

import java.util.List;

@CanInvoke
@CanExtend
public class SubCampaignCodeLookupValueProvider implements LookupProvider {

    /**
     * Set through the setter. It must be set before getValues is called, or the DAO call throws
     * NullPointerException.
     */
    private MarketingInfoLookupDao marketingInfoLookupDao;

    @Override
    public List<?> getValues(Object lookupObject, LookupContext lookupContext) {
        if (!SubCampaignCodeLookupValue.class.isAssignableFrom(lookupObject.getClass()))
            throw new IllegalArgumentException("Cannot provide " + lookupObject.getClass().getName() + " type values");

        SubCampaignCodeLookupValue scLookupValue = (SubCampaignCodeLookupValue)lookupObject;

        // Returns the list exactly as the DAO produces it.
        return marketingInfoLookupDao.findSubCampaignValues(scLookupValue, lookupContext.getLookupName());
    }

    public void setMarketingInfoLookupDao(MarketingInfoLookupDao marketingInfoLookupDao) {
        this.marketingInfoLookupDao = marketingInfoLookupDao;
    }
}
