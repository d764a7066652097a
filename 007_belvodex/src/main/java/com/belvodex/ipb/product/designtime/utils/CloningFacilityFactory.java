/*
 * Supplies a CloningFacility to callers that need to clone model objects.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface CloningFacilityFactory {
	CloningFacility getCloningFacility();
}
