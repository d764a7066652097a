package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.Cardinality;
import com.belvodex.ipb.components.paths.ComponentPath;
import com.belvodex.ipb.components.paths.ComponentPathEntry;
import com.belvodex.ipb.components.paths.ComponentPaths;
import com.belvodex.ipb.components.services.ComponentRepository;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;

import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * Builder to build traverse path in definition
 * 
 */
@Internal
public class ComponentPathBuilder {

	private ComponentRepository componentRepository;

	/**
	 * Obtain path to travers throw definition starting from first component and to second component
	 * 
	 * @param startReferenceName
	 *            name of first component in traverse
	 * @param endReferenceName
	 *            name of second component in traverse
	 * @param entityConfiguration
	 *            where conversion would be performed
	 * @return path includes component and target traverse directions
	 */
	public ComponentPath buildPath(String startReferenceName, String endReferenceName,
			EntityConfiguration entityConfiguration) {
		// Both components are walked up to the root, and join combines the two upward paths into
		// one traversal from start to end.
		ComponentPath startToRoot = this.getPathToRoot(startReferenceName, entityConfiguration);
		ComponentPath endToRoot = this.getPathToRoot(endReferenceName, entityConfiguration);
		return ComponentPaths.join(startToRoot, endToRoot);
	}

	private ComponentPath getPathToRoot(String referenceName, EntityConfiguration entityConfiguration) {

		ComponentConfiguration component = entityConfiguration.getComponentConfigurations().get(referenceName);
		// Spring's Assert throws IllegalArgumentException, so an unknown start or end name fails
		// before any walking.
		Assert.notNull(component, "Component not found " + referenceName);
		ComponentPath path = new ComponentPath();
		// The loop stops at the first component with a blank connection name, so the root adds no
		// entry. For A connected to B, and B to root R, the path is A→B, B→R.
		while (StringUtils.hasText(component.getConnectionReferenceName())) {
			// componentRepository must be set through the setter before building paths, because
			// provider lookup uses it.
			Cardinality cardinality = Cardinalities.getCardinalityRange(component, entityConfiguration, componentRepository);

			ComponentPathEntry entry = new ComponentPathEntry(referenceName, component.getConnectionReferenceName(), ComponentPathEntry.Direction.Up, cardinality.getMax());
			path.addEntry(entry);
			referenceName = component.getConnectionReferenceName();
			component = entityConfiguration.getComponentConfigurations().get(referenceName);
		}
		return path;
	}

	public void setComponentRepository(ComponentRepository componentRepository) {
		this.componentRepository = componentRepository;
	}

}
