/*
 * Deprecated set of policy lifecycle actions, each tied to a fixed string code that getCode
 * returns.
 */
package com.belvodex.ipb.policy.domain.product;

import com.belvodex.ipb.base.annotations.Internal;

/**
 *  @deprecated
 *  A class describing an action of policy lifecycle.
 */
@Deprecated
@Internal
public enum ProductAction {
	QUOTE_INQUIRY("quoteInquiry"), 
	POLICY_INQUIRY("policyInquiry"), 
	DATA_GATHER("dataGather"), 
	/**
	 * The code here is "renew", not the constant's own name.
	 */
	RENEWAL("renew"), 
	ENDORSE("endorse"), 
	CANCEL("cancel"), 
	REINSTATE("reinstate");
	
	private String code;

	private ProductAction(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
