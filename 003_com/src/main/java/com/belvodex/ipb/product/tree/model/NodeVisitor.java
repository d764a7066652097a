/*
 * Callbacks for walking a node tree: visitEnter decides whether a node and its subtree are
 * visited, then a type-specific visit runs, then visitLeave.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public interface NodeVisitor {

	public boolean visitEnter(Node node);

	public void visitLeave(Node node);

	public void visit(ComponentNode node);

	public void visit(AttributeNode node);

	public void visit(PortNode node);

	public void visit(WorkspaceNode node);

	public void visit(TabNode node);

}
