/*
 * A read-only view of an entity configuration that adds a display name, a derived key and the
 * entry-point flag to the entity signature.
 */
package com.belvodex.ipb.product.designtime.search;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.EntitySignature;

@CanInvoke
public interface EntityConfigurationView extends EntitySignature {

	String getEntityName();
	EntityConfigurationKey getEntityViewKey();
	boolean getEntryPointInd();
}
