/*
 * Lists contact media kinds, and getName returns the constant's declared name, such as "phone".
 */
package com.belvodex.ipb.thirdparty.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
/**
 * Media types of a contact
 */
public enum ThirdPartyContactMediaType {
	defaultContact,
	name,
	vendorName,
	phone,
	email;

	public String getName() {
		return name();
	}

}
