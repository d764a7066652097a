package com.belvodex.docgen.core.impl;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Docgen configuration reload marker interface.
 */
@Internal
public interface DocgenConfigReloadMarker {

	/**
	 * Initialize docgen configuration reload marker.
	 * @param docgenJavaLib Docgen config path
	 */
	void init(String docgenJavaLib);
	
	/**
	 * Check if docgen configuration should be reloaded.
	 * @param docgenConfigured Docgen was already configured or not.
	 * @return True if docgen configuration should be reloaded.
	 */
	boolean check(boolean docgenConfigured);
	
	/**
	 * Returns true if configuration reloading is disabled.
	 */
	boolean isDisabled();
	
}
