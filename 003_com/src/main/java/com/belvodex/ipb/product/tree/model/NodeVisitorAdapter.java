/*
 * No-op NodeVisitor base that enters every node and ignores every callback, so a subclass
 * overrides only the callbacks it needs and still walks the whole tree.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public class NodeVisitorAdapter implements NodeVisitor {

	public boolean visitEnter(Node node) {
		return true;
	}

	public void visitLeave(Node node) {
		// leave
	}

	public void visit(ComponentNode node) {
		// ignore
	}

	public void visit(AttributeNode node) {
		// ignore
	}

	public void visit(PortNode node) {
		// ignore
	}

	public void visit(WorkspaceNode node) {
		// ignore
	}

	public void visit(TabNode node) {
		// ignore
	}

}
