/*
 * Copies an effective date from a data-context map onto the term of a
 * MarketingInfoCodeLookupValue. The instance type is always checked; the owner-class and Map
 * checks run only when a data context is given.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.LookupBinder;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.crm.domain.campaign.MarketingInfoSummary;

import java.util.Date;
import java.util.Map;

@CanInvoke
@CanExtend
public class LegalEntityLookupBinder implements LookupBinder {
    @Override
    public void bindValuesTo(Object lookupDefinitionInstance, LookupContext context, Object dataContext) {
        if (!MarketingInfoCodeLookupValue.class.isAssignableFrom(lookupDefinitionInstance.getClass())) {
            throw new IllegalArgumentException("Cannot provide " + lookupDefinitionInstance.getClass().getName() + " type values");
        }
        // A null dataContext leaves the instance untouched and skips the owner check.
        if (dataContext != null) {
            if (!MarketingInfoSummary.class.isAssignableFrom(context.getOwnerClass())) {
                throw new IllegalArgumentException("Source object should be com.belvodex.ipb.crm.domain.campaign.MarketingInfoSummary");
            }
            if (!Map.class.isAssignableFrom(dataContext.getClass())) {
                throw new IllegalArgumentException("dataContext object should be java.util.Map");
            }
            Map<String, Date> parentContext = (Map<String, Date>) dataContext;
            MarketingInfoCodeLookupValue micLookupValue = (MarketingInfoCodeLookupValue) lookupDefinitionInstance;
            // Uses the first entry's key to read its date back; for a map holding only "LE1" with
            // some date, the term takes that date. An empty map throws NoSuchElementException.
            String legalEntityCd = parentContext.entrySet().iterator().next().getKey();
            // A map value that is not a Date fails here with ClassCastException.
            micLookupValue.getTerm().setEffective(parentContext.get(legalEntityCd));
        }
    }
}
