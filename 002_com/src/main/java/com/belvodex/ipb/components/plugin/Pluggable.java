package com.belvodex.ipb.components.plugin;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Base marker interface for all plugin interfaces. Plugins are looked up through {@link PluginManager}.
 * @see PluginManager
 */
@Internal
public interface Pluggable {
}
