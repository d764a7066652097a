/*
 * Lists the property keys for account entities; each constant carries the string that property()
 * returns, here "confidential" for CONFIDENTIAL.
 */
package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.EntityProperties;

@Internal
public enum AccountEntityProperties implements EntityProperties {

	/**
	 * Property to mark entities as confidential.
	 */
	CONFIDENTIAL("confidential");

	private String property;

	private AccountEntityProperties(String property) {
		this.property = property;
	}

	@Override
	public String property() {
		return property;
	}
}
