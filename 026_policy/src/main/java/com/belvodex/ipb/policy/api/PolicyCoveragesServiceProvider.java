/*
 * Returns a product's coverages as a string-to-string map, chosen by both the policy product info
 * and a root entity type.
 */
package com.belvodex.ipb.policy.api;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.policy.dto.product.PolicyProductInfo;

import java.util.Map;

@CanInvoke
public interface PolicyCoveragesServiceProvider {
	Map<String,String> getProductCoverages(PolicyProductInfo policyProductInfo,
			RootEntityType rootEntityType);
}
