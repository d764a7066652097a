/*
 * No-op NodeVisitor meant for subclassing: every visit and visitLeave does nothing, so a subclass
 * overrides only the callbacks it needs.
 */
package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

@CanExtend
@CanInvoke
public class NodeVisitorAdapter implements NodeVisitor {

	@Override
	public boolean visitEnter(Node node) {
		// Returning true makes AbstractNode.accept descend into every node's children by default.
		return true;
	}

	@Override
	public void visitLeave(Node node) {

	}

	@Override
	public void visit(NamedNode node) {

	}

	@Override
	public void visit(ProductNode node) {

	}

	@Override
	public void visit(ComponentNode node) {

	}

    @Override
    public void visit(ComponentAttributeNode node) {

    }

	@Override
	public void visit(TextNode node) {

	}

}
