/*
 * Callback contract: an implementor receives one component configuration, a string-keyed map of
 * configurations and the related component instance in a single call.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

import java.util.Map;

@CanExtend
public interface ComponentConfigurationsAware {

	public void notifyAboutComponentConfigurations(ComponentConfiguration componentConfiguration, Map<String, ComponentConfiguration> componentConfigurations, ComponentInfo componentInfo);
}
