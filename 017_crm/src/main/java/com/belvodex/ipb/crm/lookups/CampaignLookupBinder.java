/*
 * A deprecated binder that fills a MarketingInfoCodeLookupValue from a Map of code to Date given
 * as the data context. The first entry's key becomes the referral code, and its date becomes the
 * term's effective date. The lookup type is always checked. The owner class is checked before the
 * map type, and only when a data context is given; a null context changes nothing.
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
public class CampaignLookupBinder implements LookupBinder {

    @Override
    public void bindValuesTo(Object lookupDefinitionInstance, LookupContext context, Object dataContext) {
        if (!MarketingInfoCodeLookupValue.class.isAssignableFrom(lookupDefinitionInstance.getClass())) {
            throw new IllegalArgumentException(new StringBuilder("Cannot provide ")
                    .append(lookupDefinitionInstance.getClass().getName()).append(" type values").toString());
        }

        if (dataContext != null) {
            if (!MarketingInfoSummary.class.isAssignableFrom(context.getOwnerClass())) {
                throw new IllegalArgumentException("Source object should be com.belvodex.ipb.crm.domain.campaign.MarketingInfoSummary");
            }
            if (!Map.class.isAssignableFrom(dataContext.getClass())) {
                throw new IllegalArgumentException("dataContext object should be java.util.Map");
            }
            // only the first entry of the map is used
            @SuppressWarnings("unchecked")
            Map<String, Date> parentContext = (Map<String, Date>) dataContext;
            MarketingInfoCodeLookupValue micLookupValue = (MarketingInfoCodeLookupValue) lookupDefinitionInstance;
            
            // An empty map throws NoSuchElementException; when there are several entries, the one
            // chosen follows the map's iteration order.
            String referralCd = parentContext.entrySet().iterator().next().getKey();
            micLookupValue.setReferralCd(referralCd);
            // Reads the date back by key, so a null value in the map sets a null effective date.
            micLookupValue.getTerm().setEffective(parentContext.get(referralCd));
        }
    }
}
