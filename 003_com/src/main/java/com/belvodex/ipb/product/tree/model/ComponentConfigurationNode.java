/*
 * Component node bound to a ComponentConfiguration, which adds the configuration's reference name
 * to its search keywords, equality and display text. The descriptor is either passed in directly
 * or looked up from a ComponentSupplier for the configuration, and each constructor ends in the
 * three-argument one. Alerts and visitor dispatch are inherited from ComponentNode.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentDescriptor;
import com.belvodex.ipb.product.ComponentSupplier;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Comparator;

@Internal
public class ComponentConfigurationNode extends ComponentNode {

	protected ComponentConfiguration componentConfig;

	public ComponentConfigurationNode(ComponentConfiguration componentConfig, ComponentSupplier componentSupplier) {
		this(componentConfig, componentSupplier.getComponent(componentConfig));
	}

	public ComponentConfigurationNode(ComponentConfiguration componentConfig, ComponentDescriptor component) {
		this(componentConfig, component, null);
	}

	public ComponentConfigurationNode(ComponentConfiguration componentConfig, ComponentDescriptor component,
			Comparator<? super Node> comparator) {
		super(component, comparator);

		this.componentConfig = componentConfig;
	}

	public ComponentConfiguration getComponentConfiguration() {
		return componentConfig;
	}

	@Override
	public Collection<String> getKeywords() {
		// Appends the reference name after the inherited name and description keywords.
		return ImmutableList.<String> builder().addAll(super.getKeywords()).add(componentConfig.getReferenceName())
				.build();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ComponentConfigurationNode)) {
			return false;
		}

		ComponentConfigurationNode other = (ComponentConfigurationNode) obj;
		// Requires an equal reference name and, through ComponentNode, the exact same class and a
		// component that Components.equalNameAndVersion accepts.
		return Objects.equal(componentConfig.getReferenceName(), other.getComponentConfiguration().getReferenceName())
				&& super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Adds the reference name's hash to the inherited name-and-version hash weighted by 67.
		return Objects.hashCode(componentConfig.getReferenceName()) + 67 * super.hashCode();
	}

	@Override
	public String toString() {
		return componentConfig.getReferenceName();
	}
}
