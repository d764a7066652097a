/*
 * Tree node for one AttributeConfiguration, searchable by the attribute's name and label, and
 * dispatched to visitors as an attribute.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.AttributeConfiguration;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Comparator;

@Internal
public class AttributeNode extends AbstractNode implements Searchable {

	private AttributeConfiguration attribute;

	public AttributeNode(AttributeConfiguration attribute) {
		this(attribute, null);
	}

	public AttributeNode(AttributeConfiguration attribute, Comparator<? super Node> childrenComparator) {
		super(childrenComparator);

		this.attribute = attribute;
	}

	public AttributeConfiguration getAttribute() {
		return attribute;
	}

	/**
	 * A null label becomes an empty string because ImmutableList.of rejects null elements; for the
	 * same reason the name must be non-null.
	 */
	public Collection<String> getKeywords() {
		return ImmutableList.of(attribute.getName(), Strings.nullToEmpty(attribute.getLabel()));
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Two attribute nodes are equal when their parents are equal and their attribute names match,
	 * so the same attribute under different parents stays distinct.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof AttributeNode) && Objects.equal(parent, ((AttributeNode) obj).getParent())
				&& Objects.equal(attribute.getName(), ((AttributeNode) obj).getAttribute().getName());
	}

	/**
	 * Uses the same two values as equals, so the hash changes when add or remove sets the parent;
	 * keep the node out of hashed collections across that change.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(parent, attribute.getName());
	}

	@Override
	public String toString() {
		return attribute.getName();
	}
}
