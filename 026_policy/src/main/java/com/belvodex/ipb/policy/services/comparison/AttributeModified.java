/*
 * Records one attribute change on a component: the attribute and component reference names, the
 * current and previous tree nodes, and the new and old values, all final and set once in the
 * constructor. As a Change, it reports the current node as the changed node and derives the parent
 * from that node.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public class AttributeModified extends Change {

	private static final long serialVersionUID = -9103212430985366975L;
	private final String componentReferenceName;
	private final String attributeName;
	private final Node node;
	private final Node previousNode;
	private final Object newValue;
	private final Object oldValue;

	public AttributeModified(String componentReferenceName, String attributeName, Node node, Node previousNode, Object newValue, Object oldValue) {
		super();
		this.componentReferenceName = componentReferenceName;
		this.attributeName = attributeName;
		this.node = node;
		this.previousNode = previousNode;
		this.newValue = newValue;
		this.oldValue = oldValue;
	}

	public String getComponentReferenceName() {
		return componentReferenceName;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public Node getNode() {
		return node;
	}

	public Node getPreviousNode() {
		return previousNode;
	}

	public Object getNewValue() {
		return newValue;
	}

	public Object getOldValue() {
		return oldValue;
	}

	@Override
	public Node getChangeNode() {
		return getNode();
	}

	@Override
	public Node getParentNode() {
		// Reads the parent from the current node rather than storing it, so a null node throws
		// NullPointerException here.
		return node.getParent();
	}
}
