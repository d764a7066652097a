package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface NodeVisitor {
	/**
	 * called after local node visit and before children nodes visit
	 * @param node
	 * @return whether children nodes should be visited
	 */
	boolean visitEnter(Node node);

	/**
	 * called after local and children nodes visit
	 * @param node
	 */
	void visitLeave(Node node);

	/**
	 * The overload called is picked by the node's acceptLocal, so a LookupNode arrives here.
	 */
	void visit(NamedNode node);

	void visit(ProductNode node);

	void visit(ComponentNode node);

    void visit(ComponentAttributeNode node);
	
	void visit(TextNode node);
}
