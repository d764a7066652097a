package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.DependencyDescriptor;
import com.belvodex.ipb.components.domain.EntityConfiguration;

import java.util.Collection;
import java.util.Map;

/**
 * Both overloads return descriptors keyed by reference name. One resolves against a whole entity
 * configuration; the other limits the search to the given descendant configurations.
 */
@Internal
/**
 * Resolve the dependencies between the component configurations.
 */
public interface DependencyResolver {

	/**
	 * Resolves dependencies for given configuration in target context.
	 * 
	 * @param contextCfg
	 * @param targetContext
	 */
	public Map<String, DependencyDescriptor> resolveReferenceNamesForDependencies(ComponentConfiguration contextCfg, EntityConfiguration targetContext);


	/**
	 * Resolves dependencies for given configuration among given configurations.
	 * 
	 * @param currentCfg
	 * @param workDescendantsCfgs
	 */
	public Map<String, DependencyDescriptor> resolveReferenceNamesForDependencies(ComponentConfiguration currentCfg, Collection<ComponentConfiguration> workDescendantsCfgs);

}
