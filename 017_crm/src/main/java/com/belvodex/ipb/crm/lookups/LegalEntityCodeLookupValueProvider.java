/*
 * Supplies lookup values for a LegalEntityCodeLookupValue by passing the lookup object and the
 * context's lookup name to MarketingInfoLookupDao.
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
public class LegalEntityCodeLookupValueProvider implements LookupProvider {

    /**
     * Set through setMarketingInfoLookupDao; getValues throws NullPointerException if it is still
     * unset.
     */
    private MarketingInfoLookupDao marketingInfoLookupDao;

    @Override
    public List<?> getValues(Object lookupObject, LookupContext lookupContext) {
        // Subclasses pass this check, a plain MarketingInfoCodeLookupValue does not, and a null
        // lookupObject throws NullPointerException.
        if (!LegalEntityCodeLookupValue.class.isAssignableFrom(lookupObject.getClass())) {
            throw new IllegalArgumentException("Cannot provide " + lookupObject.getClass().getName() + " type values");
        }
        return marketingInfoLookupDao.findLegalEntityValues((LegalEntityCodeLookupValue) lookupObject, lookupContext.getLookupName());
    }

    public void setMarketingInfoLookupDao(MarketingInfoLookupDao marketingInfoLookupDao) {
        this.marketingInfoLookupDao = marketingInfoLookupDao;
    }
}
