package com.belvodex.ipb.thirdparty.dto;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * 
 * Enumeration contains the types of relationship between third parties
 * 
 */
@CanInvoke
public enum ThirdPartyAgencyType {
	/** Parent role */
	parent,
	/** Child role */
	child,
	/** Relationship isn't defined */
	other

}
