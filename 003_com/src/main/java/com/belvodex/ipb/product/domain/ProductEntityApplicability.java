/*
 * Says whether a coverage or form applies to the product or to a risk item.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ProductEntityApplicability {
	
	product,
	riskItem
}
