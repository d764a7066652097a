package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Name and version identifying a component configuration.
 *
 */
@Internal
public interface ComponentConfigurationInfo {
	/**
	 * Implemented by both ComponentConfigurationDTO and ComponentDTO.
	 */
	String getComponentName();
	double getComponentVersion();
}
