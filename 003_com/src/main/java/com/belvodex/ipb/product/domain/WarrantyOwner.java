package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Possible owners of a warranty
 */
@CanInvoke
public enum WarrantyOwner {

	/**
	 * FormDefinition stores these by name, so renames break saved forms.
	 */
	system, user
}
