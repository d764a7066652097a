/*
 * Base tree node that keeps a parent link, an ordered child list and an attribute map. add and
 * remove update the child's parent link along with the list, and accept drives a depth-first
 * visitor walk.
 */
package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@CanInvoke
public abstract class AbstractNode implements Node {

	protected Node parent;
	protected Collection<Node> children = new ArrayList<Node>();
	protected Map<Attribute, Object> attributes = new HashMap<Attribute, Object>();

	@Override
	public void add(Node child) {
		children.add(child);
		child.setParent(this);
	}

	@Override
	public void remove(Node child) {
		children.remove(child);
		child.setParent(null);
	}

	@Override
	public Collection<Node> getChildren() {
		// Returns a copy, so callers cannot alter the children, and later changes are not
		// reflected in it.
		return ImmutableList.copyOf(children);
	}

	@Override
	public Map<Attribute, Object> getAttributes() {
		return attributes;
	}

	@Override
	public Node getParent() {
		return parent;
	}

	@Override
	public void setParent(Node parent) {
		this.parent = parent;
	}

	@Override
	public <T extends NodeVisitor> T accept(T visitor) {
		acceptLocal(visitor);
		// A false visitEnter skips both the children and visitLeave, but acceptLocal has already
		// run for this node by then.
		if (visitor.visitEnter(this)) {
			for (Node child : children) {
				child.accept(visitor);
			}
			visitor.visitLeave(this);
		}
		return visitor;
	}

}
