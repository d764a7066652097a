/*
 * Product-scoped plugin that accepts or rejects a Lob; PluginManagerImpl calls isApplicable only
 * after the product type matches.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public interface LobPlugin extends ProductPluggable {

    boolean isApplicable(Lob lob);
}
