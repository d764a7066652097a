package com.belvodex.ipb.components.plugin.packaging;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.plugin.LobPlugin;

/**
 * Plugin providing the predicates and format configuration used for packaging.
 */
@Internal
public interface PackagingPlugin extends LobPlugin {

	/**
	 * Either getter may return null; BasePackagingPlugin returns null from both.
	 */
	public PredicateFactory getPredicateFactory();
	
	public FormatConfiguration getFormatConfiguration();

}
