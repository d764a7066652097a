/*
 * Looks up a product's coverages as a string-to-string map, found either by product code or by a
 * ProductView.
 */
package com.belvodex.ipb.policy.api;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.dto.ProductView;

import java.util.Map;

@CanInvoke
public interface PolicyCoveragesService {
	Map<String,String> getProductCoverages(String productCode);
	
	Map<String,String> getProductCoverages(ProductView productView);
}
