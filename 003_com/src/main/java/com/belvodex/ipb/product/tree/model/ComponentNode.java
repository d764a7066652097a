/*
 * Tree node wrapping a ComponentDescriptor. It is searchable by the component's name and
 * description and owns its own AlertContext, created per node. Keywords are computed once in the
 * constructor, so later changes to the descriptor do not show up in getKeywords. Equality and
 * hashing depend on the component name and version, not on the node's position in the tree.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentDescriptor;
import com.belvodex.ipb.components.util.Components;
import com.belvodex.ipb.product.alerts.AlertContext;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Comparator;

@Internal
public class ComponentNode extends AbstractNode implements Searchable, Alertable {

	private ComponentDescriptor component;
	private Collection<String> keywords;
	private AlertContext alertContext = new AlertContext();

	public ComponentNode(ComponentDescriptor component) {
		this(component, null);
	}

	public ComponentNode(ComponentDescriptor component, Comparator<? super Node> childrenComparator) {
		super(childrenComparator);

		this.component = component;
		this.keywords = keywordsOf(component);
	}

	public ComponentDescriptor getComponent() {
		return component;
	}

	@Override
	public AlertContext getAlertContext() {
		return alertContext;
	}

	public Collection<String> getKeywords() {
		return keywords;
	}

	/**
	 * The name is always added and must be non-null, because the builder rejects nulls; the
	 * description is added only when it is neither null nor empty.
	 */
	private Collection<String> keywordsOf(ComponentDescriptor component) {
		ImmutableList.Builder<String> keywords = ImmutableList.<String> builder().add(component.getComponentName());
		if (!Strings.isNullOrEmpty(component.getComponentDescription())) {
			keywords.add(component.getComponentDescription());
		}
		return keywords.build();
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public boolean equals(Object obj) {
		// Requires an exact class match, so a plain ComponentNode never equals a
		// ComponentConfigurationNode, even for the same component, and the comparison stays
		// symmetric.
		return obj != null && obj.getClass() == getClass()
				&& Components.equalNameAndVersion(getComponent(), ((ComponentNode) obj).getComponent());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getComponent().getComponentName(), getComponent().getComponentVersion());
	}

	@Override
	public String toString() {
		return getComponent().getComponentName();
	}
}
