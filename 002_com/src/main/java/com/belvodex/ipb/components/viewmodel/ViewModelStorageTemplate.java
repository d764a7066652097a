package com.belvodex.ipb.components.viewmodel;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.EntityConfigurationInfo;

/**
 * Template for view model storing using caching. 
 * 
 */
@Internal
public interface ViewModelStorageTemplate {
	/**
	 * Runs the callback under caching for the given component configuration.
	 */
	Object executeWithCache(EntityConfigurationInfo componentConfig, ViewModelStorageCallback callback);
}
