/*
 * Plugin chosen by a string key; PluginManagerImpl compares getComponentPluginKey with the
 * requested key using equals.
 */
package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
@CanExtend
public interface ComponentPlugin extends Pluggable {

    String getComponentPluginKey();

}
