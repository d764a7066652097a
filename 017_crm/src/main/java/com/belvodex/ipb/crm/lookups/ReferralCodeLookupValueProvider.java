/*
 * Provides referral lookup values by handing a ReferralCodeLookupValue and the context's lookup
 * name to MarketingInfoLookupDao, and returns the list the DAO gives back. The DAO must be set
 * through setMarketingInfoLookupDao before getValues is called.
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
public class ReferralCodeLookupValueProvider implements LookupProvider {

	private MarketingInfoLookupDao marketingInfoLookupDao;
	
	@SuppressWarnings("unchecked")
	public List<?> getValues(Object lookupObject, LookupContext lookupContext) {

		// lookupObject must not be null. This check passes for ReferralCodeLookupValue and its
		// subclasses.
		if (ReferralCodeLookupValue.class.isAssignableFrom(
				lookupObject.getClass())) {

			return marketingInfoLookupDao.findReferralValues(
					(ReferralCodeLookupValue) lookupObject,
                    lookupContext.getLookupName());
		} else {
			// Any other lookup type is rejected with its class name in the message, rather than an
			// empty list being returned.
			throw new IllegalArgumentException("Cannot provide "
					+ lookupObject.getClass().getName() + " type values");
		}

	}

	public void setMarketingInfoLookupDao(
			MarketingInfoLookupDao marketingInfoLookupDao) {
		this.marketingInfoLookupDao = marketingInfoLookupDao;
	}

}
