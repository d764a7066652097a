package com.belvodex.ipb.components.serialization.tree;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * A node holding text, such as the value of an attribute element.
 */
@CanInvoke
public class TextNode extends AbstractNode {

	private String text;

	public TextNode() {
	}

	public TextNode(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		visitor.visit(this);
	}
}
