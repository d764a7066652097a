/*
 * Holds the tree mechanics shared by the node types: a child collection from SortedList.create
 * with an optional comparator, a parent link, navigation to the root, and visitor traversal. add
 * and remove update both the child collection and the child's parent link, so callers should use
 * them rather than calling setParent on its own. accept runs a depth-first walk, and each subclass
 * joins it through acceptLocal.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.commons.collect.SortedList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

@Internal
public abstract class AbstractNode implements Node {

	protected Collection<Node> children;
	protected Node parent;

	public AbstractNode() {
		this(null);
	}

	public AbstractNode(Comparator<? super Node> childrenComparator) {
		this.children = SortedList.create(new ArrayList<Node>(), childrenComparator);
	}

	public void add(Node child) {
		children.add(child);
		child.setParent(this);
	}

	public void remove(Node child) {
		children.remove(child);
		child.setParent(null);
	}

	/**
	 * Delegates to the parent's remove, which also clears this node's parent link.
	 */
	public void removeFromParent() {
		if (this.parent != null) {
			this.parent.remove(this);
		}
	}

	public Node getChild(int index) {
		return Iterables.get(children, index);
	}

	public int getChildCount() {
		return children.size();
	}

	public Collection<Node> getChildren() {
		return Collections.unmodifiableCollection(children);
	}

	public boolean isLeaf() {
		return children.isEmpty();
	}

	public boolean isNodeChild(Node node) {
		return node != null && !isLeaf() && node.getParent() == this;
	}

	public Node getRoot() {
		Node ancestor = this, previous;
		do {
			previous = ancestor;
			ancestor = ancestor.getParent();
		} while (ancestor != null);

		return previous;
	}

	public Node[] getPath() {
		return getPathToRoot(this, 0);
	}

	/**
	 * Recurses up the parent chain while counting depth, and sizes the array once the chain ends.
	 * It then fills the array while unwinding, placing each node at length minus its depth. For
	 * root R, child C and grandchild G, the array has length 3 with R at index 0, C at 1 and G at
	 * 2. A null node with depth 0 returns null.
	 */
	public Node[] getPathToRoot(Node node, int depth) {
		Node[] path;

		if (node == null) {
			if (depth == 0) {
				return null;
			} else {
				path = new Node[depth];
			}
		} else {
			depth++;
			path = getPathToRoot(node.getParent(), depth);
			path[path.length - depth] = node;
		}

		return path;
	}

	public boolean isRoot() {
		return parent == null;
	}

	public Node getParent() {
		return parent;
	}

	public void setParent(Node parent) {
		this.parent = parent;
	}

	/**
	 * When visitEnter returns false, this node and its whole subtree are skipped, and visitLeave
	 * is not called.
	 */
	public void accept(NodeVisitor visitor) {
		if (visitor.visitEnter(this)) {
			acceptLocal(visitor);
			for (Node child : children) {
				child.accept(visitor);
			}
			visitor.visitLeave(this);
		}
	}

}
