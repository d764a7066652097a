/*
 * Contract for tree nodes with parent links, children, an attribute map and visitor support.
 */
package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;
import java.util.Map;

@CanInvoke
public interface Node {

	void add(Node child);

	void remove(Node child);

	Collection<Node> getChildren();

	Map<Attribute, Object> getAttributes();

	Node getParent();

	void setParent(Node parent);

	<T extends NodeVisitor> T accept(T visitor);

	/**
	 * AbstractNode.accept calls this for each node before visitEnter.
	 */
	void acceptLocal(NodeVisitor visitor);

}
