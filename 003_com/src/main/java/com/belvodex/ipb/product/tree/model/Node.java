/*
 * Contract for a tree node: child management, a parent link, and visitor support, where accept
 * walks the subtree and acceptLocal handles only this node.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Collection;

@Internal
public interface Node {

	public void add(Node child);

	public void remove(Node child);

	public Node getChild(int index);

	public int getChildCount();

	public Collection<Node> getChildren();

	public Node getParent();

	public void setParent(Node parent);

	public void accept(NodeVisitor visitor);

	public void acceptLocal(NodeVisitor visitor);

}
