/*
 * Describes an entity by its code, an integer version, an EntityType value and a free-text subtype
 * string.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.EntityType;

@CanInvoke
public interface EntitySignature {
	String getEntityCd();
	int getEntityVersion();
	EntityType getEntityType();
	String getEntitySubtype();
}
