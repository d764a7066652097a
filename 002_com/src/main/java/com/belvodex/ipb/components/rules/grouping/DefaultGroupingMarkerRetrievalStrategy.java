/*
 * Finds the grouping marker for a runtime component instance in two walks. First it follows
 * configuration links by connectionRefName, starting at the instance's own configuration, until
 * the repository returns a component implementing GroupingMarkerProvider. Then it climbs the
 * instance chain through each instance's connected-to name, looking each name up across all
 * instance maps. It stops when an instance's name equals the provider's reference name and asks
 * the provider for that instance's marker. Both walks use the shared repository, which must be set
 * before either runs.
 */
package com.belvodex.ipb.components.rules.grouping;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.Component;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.GroupingMarker;
import com.belvodex.ipb.components.domain.GroupingMarkerProvider;
import com.belvodex.ipb.components.domain.GroupingMarkerRetrievalStrategy;
import com.belvodex.ipb.components.services.ComponentRepository;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * default implementation of {@link GroupingMarkerRetrievalStrategy}
 */
@CanExtend
@CanInvoke
public class DefaultGroupingMarkerRetrievalStrategy implements
		GroupingMarkerRetrievalStrategy {

	private ComponentRepository componentRepository;

	/**
	 * Linear search over every inner map for the first entry keyed by instanceName, taking outer
	 * entries in the outer map's iteration order. Returns null when no key matches, including when
	 * instanceName is null.
	 */
	private ComponentInfo resolveComponentInstance(String instanceName,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances) {
		for (Map.Entry<String, LinkedHashMap<String, ComponentInfo>> componentMap : componentAllInstances
				.entrySet()) {
			for (Map.Entry<String, ComponentInfo> compEntry : componentMap
					.getValue().entrySet()) {
				if (compEntry.getKey().equals(instanceName)) {
					return compEntry.getValue();
				}
			}
		}
		return null;
	}

	@Override
	public ComponentConfiguration resolveGroupingMarkerProviderComponent(
			ComponentConfiguration currentComponent,
			EntityConfiguration entityConfiguration) {
		// check if current component is grouping marker provider
		ComponentConfiguration config = currentComponent;
		// otherwise - analyze components, which are connected to current entity
		// component (if defined and hierarchy of components is implemented
		while (config != null) {
			Component component = componentRepository.getComponent(
					config.getComponentName(), config.getComponentVersion());
			if (component instanceof GroupingMarkerProvider) {
				return config;
			} else if (StringUtils.hasText(config.getConnectionRefName())) {
				// A name missing from the configurations map yields null, which ends the loop so
				// the method returns null.
				config = entityConfiguration.getComponentConfigurationsMap()
						.get(config.getConnectionRefName());
			} else {
				config = null;
			}
		}
		return null;
	}

	@Override
	public GroupingMarker resovleGroupingMarker(ComponentInfo currentInstance,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentAllInstances,
			EntityConfiguration entityConfiguration) {
		// find component configuration to current component instance
		ComponentConfiguration currentConfig = entityConfiguration
				.getComponentConfigurationsMap().get(
						currentInstance.getInstanceMetadata()
								.getComponentInstanceName());
		ComponentConfiguration providerConfig = resolveGroupingMarkerProviderComponent(
				currentConfig, entityConfiguration);
		if (providerConfig != null) {
			Component providerComp = componentRepository
					.getComponent(providerConfig.getComponentName(),
							providerConfig.getComponentVersion());
			// The walk returns only a configuration, so the component is fetched again to get the
			// provider object for the cast.
			if (providerComp instanceof GroupingMarkerProvider) {
				ComponentInfo parent = currentInstance;
				while (parent != null) {
					// Example: instance B is connected to A and the provider's reference name is
					// A. B fails this test, A is then found by name, and the next pass returns the
					// marker resolved for A.
					if (parent.getInstanceMetadata().getComponentInstanceName()
							.equals(providerConfig.getReferenceName())) {
						return ((GroupingMarkerProvider) providerComp)
								.resolveGroupingMarker(parent);
					} else {
						String parentInstanceName = parent
								.getInstanceMetadata()
								.getComponentInstanceName();
						if (parentInstanceName != null) {
							String connectedTo = parent.getInstanceMetadata()
									.getConnectedToInstanceName();
							parent = resolveComponentInstance(connectedTo,
									componentAllInstances);
						} else {
							parent = null;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * @return the componentRepository
	 */
	public ComponentRepository getComponentRepository() {
		return componentRepository;
	}

	/**
	 * @param componentRepository
	 *            the componentRepository to set
	 */
	public void setComponentRepository(ComponentRepository componentRepository) {
		this.componentRepository = componentRepository;
	}

}
