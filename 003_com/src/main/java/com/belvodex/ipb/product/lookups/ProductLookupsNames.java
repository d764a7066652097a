/*
 * String names of lookups; each due-date method in ProductLookupsImpl passes one of these to the
 * renewal days DAO together with the product code. The class is final and holds only constants.
 */
package com.belvodex.ipb.product.lookups;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public final class ProductLookupsNames {
	
	public static final String PRODUCT_QUOTE_EXPIRATION_DUE_DATE = "QuoteExpirationDueDate";
	public static final String PRODUCT_MANUAL_RENEW_DUE_DATE = "ManualRenewDueDate";
	public static final String PRODUCT_AUTO_RENEW_DUE_DATE = "AutoRenewDueDate";
	public static final String PRODUCT_AUTO_RENEW_TASK_DUE_DATE = "AutoRenewTaskDueDate";
	public static final String PRODUCT_AUTO_RENEW_ISSUE_DUE_DATE = "AutoRenewIssueDueDate";

	public static final String PRODUCT_MANUAL_RENEWAL_DATE = "ManualRenewalDate";
	
	public static final String LOB = "LOB";
}
