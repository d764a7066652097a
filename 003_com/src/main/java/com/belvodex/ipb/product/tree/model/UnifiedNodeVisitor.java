/*
 * Visitor base that routes every type-specific visit into the single apply method and leaves
 * visitEnter and visitLeave for subclasses to define.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public abstract class UnifiedNodeVisitor implements NodeVisitor {

	@Override
	public void visit(ComponentNode node) {
		apply(node);
	}

	@Override
	public void visit(AttributeNode node) {
		apply(node);
	}

	@Override
	public void visit(PortNode node) {
		apply(node);
	}

	@Override
	public void visit(WorkspaceNode node) {
		apply(node);
	}

	@Override
	public void visit(TabNode node) {
		apply(node);
	}

	public abstract void apply(Node node);

}
