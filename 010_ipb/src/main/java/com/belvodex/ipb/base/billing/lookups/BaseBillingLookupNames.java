/*
 * Constant names for the credit card type lookup and for the codes of four card values within it,
 * used to read or compare those lookup entries.
 */
package com.belvodex.ipb.base.billing.lookups;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class BaseBillingLookupNames {
	public static final String LOOKUP_CREDIT_CARD_TYPE = "CreditCardType";

	public static final String LOOKUPVALUE_VISA = "VISA";
	public static final String LOOKUPVALUE_MASTER_CARD = "MC";
	public static final String LOOKUPVALUE_AMERICAN_EXPRESS = "AMEX";
	public static final String LOOKUPVALUE_DISCOVERY = "DISC";

}
