/*
 * Product-scoped plugin with a boolean test on an entity reference number, and a method returning
 * ComponentInfo for a reference number and entity type.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentInfo;

@Internal
public interface EntityLoaderPlugin extends ProductPluggable {

    boolean canLoad(String entityRefNo);

    ComponentInfo loadComponent(String entityRefNo, String entityType);

}
