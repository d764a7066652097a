/*
 * Deprecated binder that sets a campaign code and effective date on a marketing-info code lookup
 * definition. It rejects other definition types with IllegalArgumentException and does nothing
 * when dataContext is null. Otherwise it requires a MarketingInfoSummary owner and reads
 * dataContext as a map from code to date.
 */
package com.belvodex.ipb.crm.lookups;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.lookups.LookupBinder;
import com.belvodex.ipb.base.lookups.LookupContext;
import com.belvodex.ipb.crm.domain.campaign.MarketingInfoSummary;

import java.util.Date;
import java.util.Map;

@Deprecated
@CanInvoke
@CanExtend
public class SubCampaignLookupBinder implements LookupBinder {

    @Override
    public void bindValuesTo(Object lookupDefinitionInstance, LookupContext context, Object dataContext) {
        if (!MarketingInfoCodeLookupValue.class.isAssignableFrom(lookupDefinitionInstance.getClass()))
            throw new IllegalArgumentException("Cannot provide " + lookupDefinitionInstance.getClass().getName() + " type values");

        if (dataContext != null) {
            if (!MarketingInfoSummary.class.isAssignableFrom(context.getOwnerClass()))
                throw new IllegalArgumentException("Source object should be com.belvodex.ipb.crm.domain.campaign.MarketingInfoSummary");

            Map<String, Date> parentContext = (Map<String, Date>) dataContext;
            MarketingInfoCodeLookupValue micLookupValue = (MarketingInfoCodeLookupValue)lookupDefinitionInstance;

            // Uses the first entry the map's iterator yields, and extra entries are ignored; an
            // empty map throws NoSuchElementException.
            String campaignCd = parentContext.entrySet().iterator().next().getKey();
            micLookupValue.setCampaignCd(campaignCd);

            // The effective date is the one mapped to that same campaign code.
            micLookupValue.getTerm().setEffective(parentContext.get(campaignCd));
        }
    }
}
