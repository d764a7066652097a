/*
 * For a given policy product, hands out the single-policy search, bulk search and utility
 * services, so the returned implementation can differ from product to product.
 */
package com.belvodex.ipb.policy.api;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.dto.product.PolicyProductInfo;

@CanInvoke
@CanExtend
public interface PolicyProductSearchProvider {

	PolicySearchService getSearchService(PolicyProductInfo policyProductInfo);
	
	BulkPolicySearchService getBulkSearchService(PolicyProductInfo policyProductInfo);
	
	PolicyUtilsService getUtilsService(PolicyProductInfo policyProductInfo);
}
