/*
 * Three plain constants, PERCENTAGE, FLAT and NONE, with no fields.
 */
package com.belvodex.ipb.product.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum RenewFactorApplToNewBusiness {

	PERCENTAGE, FLAT, NONE
}
