/*
 * Renames a reference from an old name to a new one within an entity configuration.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

@Internal
public interface RuleRefsRenamer {

	public void rename(final String oldReference, final String newReference,
		final EntityConfiguration entity);

}
