/*
 * Plugin tied to one EntityType; PluginManagerImpl selects implementations by comparing
 * getEntityType with the requested type using equals.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.commons.EntityType;

@CanExtend
@CanInvoke
public interface EntityPluggable extends Pluggable {

    public EntityType getEntityType();
}
