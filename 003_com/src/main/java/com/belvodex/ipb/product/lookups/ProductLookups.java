package com.belvodex.ipb.product.lookups;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.lookups.CodeValueLookup;

import java.util.Map;

/**
 * Product-level settings read from lookups. Each Integer getter returns null when no value is
 * configured or the value is not an integer.
 */
@Internal
public interface ProductLookups {

	Integer getQuoteExpirationDueDate(String productCd);
	
	Integer getManualRenewDueDate(String productCd);
	
	Integer getAutoRenewDueDate(String productCd);
	
	Integer getAutoRenewTaskDueDate(String productCd);
	
	Integer getAutoRenewIssueDueDate(String productCd);
	
	Integer getManualRenewalDate(String productCd);
	
	/**
	 * Each map is keyed by code, with the lookup entry as the value.
	 */
	Map<String, CodeValueLookup> getNewBusinessProducts();
	
	Map<String, CodeValueLookup> getMPDProducts();

	/**
	 * Retrieves products allowed to register claims without establishing of insurance policy
	 * @param lobCd lines of business code
	 * @return map of products rendered by code-value lookup
	 */
	Map<String, CodeValueLookup> getClaimsWOPolicyProducts(String lobCd);
}
