package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * This node is used to store part of component's business entity attributes.
 * This is a special case when those attributes should be represented as separate nodes.
 */
@CanInvoke
public class ComponentAttributeNode extends NamedNode {

	public ComponentAttributeNode() {
		super();
	}
	
	public ComponentAttributeNode(String attributeName) {
		super(attributeName);
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		// Calls the ComponentAttributeNode overload, so visitors can tell these apart from plain
		// named nodes.
		visitor.visit(this);
	}
}
