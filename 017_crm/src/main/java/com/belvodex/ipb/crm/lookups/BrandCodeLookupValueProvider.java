package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.base.lookups.LookupProvider;
import com.belvodex.ipb.crm.dao.MarketingInfoLookupDao;

import java.util.List;

/**
 * Provider for BrandCodeLookupValue.
 */
@CanInvoke
@CanExtend
public class BrandCodeLookupValueProvider implements LookupProvider {

    /**
     * Set only through the setter; getValues throws NullPointerException if it was never set.
     */
    private MarketingInfoLookupDao marketingInfoLookupDao;
    
    /**
     * {@inheritDoc}
     * <p/>
     * We are interested only in {@link BrandCodeLookupValue}
     */
    public List<?> getValues(Object lookupObject, LookupContext lookupContext) {
        // Passes for BrandCodeLookupValue and its subclasses. A null lookupObject throws
        // NullPointerException.
        if (!BrandCodeLookupValue.class.isAssignableFrom(lookupObject.getClass())) {
            throw new IllegalArgumentException(new StringBuilder("Cannot provide ")
                    .append(lookupObject.getClass().getName()).append(" type values").toString());
        }
        // The lookup name from the context picks which brand list the DAO searches.
        return marketingInfoLookupDao.findBrandValues((BrandCodeLookupValue) lookupObject, lookupContext.getLookupName());
    }

    /**
     * @param marketingInfoLookupDao
     *            the marketingInfoLookupDao to set
     */
    public void setMarketingInfoLookupDao(MarketingInfoLookupDao marketingInfoLookupDao) {
        this.marketingInfoLookupDao = marketingInfoLookupDao;
    }
}
