/*
 * Builds the variable maps that expressions are evaluated against. For each business rule
 * reference, the reference name is bound to one related instance, or to that instance's view model
 * from the product factory. resolveInstance picks the instance: the given instance or the nearest
 * one above it that belongs to the reference, then an instance of the reference connected directly
 * to the given one, then the first instance of the reference. The visibility context is the same
 * as the view model context.
 */
package com.belvodex.ipb.components.rules.runtime;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.BusinessRuleReference;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.services.ProductFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds expression contexts: each referenced component reference name is bound to the instance
 * of that component that belongs to the given instance (the instance itself, the nearest one above
 * it, one connected below it, or else the first one), or to that instance's view model.
 */
@Internal
public class ContextServiceImpl extends ContextServiceBaseImpl {

	/**
	 * Must be set before buildViewModelContext or buildComponentVisibilityContext is called,
	 * because both ask it for view models.
	 */
	private ProductFactory productFactory;

	@Override
	public Map<String, Object> buildInstanceContext(ComponentInfo instance, EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap, Collection<BusinessRuleReference> references) {
		// A fresh map on each call. A reference whose instance cannot be resolved is still put in,
		// with a null value.
		Map<String, Object> context = new HashMap<String, Object>();
		for (BusinessRuleReference reference : references) {
			context.put(reference.getComponentReferenceName(),
					resolveInstance(instance, reference.getComponentReferenceName(), componentsMap));
		}
		return context;
	}

	@Override
	public Map<String, Object> buildViewModelContext(ComponentInfo parentInstance, EntityConfiguration entityConfiguration,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap, Collection<BusinessRuleReference> references) {
		Map<String, Object> context = new HashMap<String, Object>();
		for (BusinessRuleReference reference : references) {
			// When no instance is found, the name is still added with null, and the product
			// factory is not called.
			ComponentInfo related = resolveInstance(parentInstance, reference.getComponentReferenceName(), componentsMap);
			context.put(reference.getComponentReferenceName(),
					related == null ? null : productFactory.getViewModel(related, entityConfiguration, componentsMap));
		}
		return context;
	}

	@Override
	public Map<String, Object> buildComponentVisibilityContext(ComponentInfo parentComponent, String componentRefName,
			EntityConfiguration entityConfiguration, Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap,
			Collection<BusinessRuleReference> sourceReferencesList) {
		return buildViewModelContext(parentComponent, entityConfiguration, componentsMap, sourceReferencesList);
	}

	/**
	 * The inner maps of componentsMap are looked up by instance name. Example: to resolve "policy"
	 * for a driver connected to a policy, the driver is not a policy instance, so the walk goes up
	 * to the policy and returns it. To resolve "driver" for that policy, the walk finds nothing,
	 * so the second loop returns the first driver connected to the policy.
	 */
	private ComponentInfo resolveInstance(ComponentInfo instance, String referenceName,
			Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap) {
		LinkedHashMap<String, ComponentInfo> candidates = componentsMap.get(referenceName);
		// With no instance, or with no instances of the reference, there is nothing to relate, so
		// the result is null.
		if (instance == null || candidates == null || candidates.isEmpty()) {
			return null;
		}
		// Walks up the connectedTo chain, starting with the instance itself. findByName returns
		// null once an instance has no connectedTo name, which ends the walk.
		for (ComponentInfo above = instance; above != null; above = findByName(componentsMap,
				above.getInstanceMetadata().getConnectedToInstanceName())) {
			if (candidates.containsKey(above.getInstanceMetadata().getInstanceName())) {
				return above;
			}
		}
		// If neither the instance nor any instance above it belongs to the reference, this looks
		// for a candidate whose connectedTo name is the instance's own name, that is, one directly
		// below it.
		for (ComponentInfo candidate : candidates.values()) {
			if (instance.getInstanceMetadata().getInstanceName().equals(candidate.getInstanceMetadata().getConnectedToInstanceName())) {
				return candidate;
			}
		}
		// Fallback: the first candidate in the LinkedHashMap's insertion order. The map is known
		// to be non-empty here.
		return candidates.values().iterator().next();
	}

	/**
	 * Searches every reference's instances, in componentsMap iteration order, and returns the
	 * first match. A null name gives null without searching.
	 */
	private ComponentInfo findByName(Map<String, LinkedHashMap<String, ComponentInfo>> componentsMap, String instanceName) {
		if (instanceName != null) {
			for (LinkedHashMap<String, ComponentInfo> instances : componentsMap.values()) {
				if (instances.containsKey(instanceName)) {
					return instances.get(instanceName);
				}
			}
		}
		return null;
	}

	public void setProductFactory(ProductFactory productFactory) {
		this.productFactory = productFactory;
	}
}
