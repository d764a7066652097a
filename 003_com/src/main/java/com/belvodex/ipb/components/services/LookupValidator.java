/*
 * Checks the lookup bindings across an entity configuration and reports the outcome as one
 * ResultStatus.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

@Internal
public interface LookupValidator {

	public ResultStatus validateLookupBindings(final EntityConfiguration e);

}
