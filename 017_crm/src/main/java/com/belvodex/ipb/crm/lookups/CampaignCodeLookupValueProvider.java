package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.crm.dao.MarketingInfoLookupDao;

import java.util.List;

/**
 * Provider for CampaignCodeLookupValue.
 */
@CanInvoke
@CanExtend
public class CampaignCodeLookupValueProvider implements LookupProvider {

    /**
     * Set only through the setter; getValues throws NullPointerException if it was never set.
     */
    private MarketingInfoLookupDao marketingInfoLookupDao;

    /**
     * {@inheritDoc}
     * <p/>
     * We are interested only in {@link CampaignCodeLookupValue}
     */
    public List<?> getValues(Object lookupObject, LookupContext lookupContext) {
        // Passes for CampaignCodeLookupValue and its subclasses. A null lookupObject throws
        // NullPointerException.
        if (!CampaignCodeLookupValue.class.isAssignableFrom(lookupObject.getClass())) {
            throw new IllegalArgumentException(new StringBuilder("Cannot provide ")
                    .append(lookupObject.getClass().getName()).append(" type values").toString());
        }
        // The lookup name from the context picks which campaign list the DAO searches.
        return marketingInfoLookupDao.findCampaignValues((CampaignCodeLookupValue) lookupObject, lookupContext.getLookupName());
    }

    /**
     * @param marketingInfoLookupDao
     *            the marketingInfoLookupDao to set
     */
    public void setMarketingInfoLookupDao(MarketingInfoLookupDao marketingInfoLookupDao) {
        this.marketingInfoLookupDao = marketingInfoLookupDao;
    }
}
