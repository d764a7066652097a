/*
 * Declares a deprecated plugin contract that deletes one entity, given its ComponentInfo subtype,
 * id, product name and product version.
 */
package com.belvodex.ipb.product.plugins;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.plugin.ProductPluggable;

@Internal
@Deprecated
public interface EntityDeletePlugin extends ProductPluggable {
	
	boolean deleteEntity(Class<? extends ComponentInfo> clazz, Long id, String productName, Double productVersion);
	
}
