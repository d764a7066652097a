/*
 * Grouping node that holds children without becoming their parent and takes no part in
 * type-specific visits.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.tree.NodeOrdering;

import java.util.Comparator;

@Internal
public class TransientNode extends AbstractNode {

	public TransientNode() {
		super(NodeOrdering.usingInsensitiveToString());
	}

	public TransientNode(Comparator<? super Node> childrenComparator) {
		super(childrenComparator);
	}

	@Override
	public boolean isNodeChild(Node aNode) {
		return children.contains(aNode);
	}

	/**
	 * Leaves the child's parent untouched, so isNodeChild checks membership in the collection
	 * instead of the parent link.
	 */
	@Override
	public void add(Node child) {
		children.add(child);
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		// do nothing
	}
}
