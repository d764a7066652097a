/*
 * Tree node for a Tab. It uses the tab name for equality and hashing and shows the tab label. It
 * is not searchable and is dispatched to visitors as a tab.
 */
package com.belvodex.ipb.product.tree.model;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.Tab;

import java.util.Comparator;

@Internal
public class TabNode extends AbstractNode {

	private Tab tab;

	public TabNode(Tab tab) {
		this(tab, null);
	}

	public TabNode(Tab tab, Comparator<? super Node> childrenComparator) {
		super(childrenComparator);

		this.tab = tab;
	}

	public Tab getTab() {
		return tab;
	}

	@Override
	public void acceptLocal(NodeVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public boolean equals(Object obj) {
		// Ignores the parent, so tabs with the same name compare equal anywhere in the tree.
		return (obj instanceof TabNode) && (tab.getTabName().equals(((TabNode) obj).getTab().getTabName()));
	}

	@Override
	public int hashCode() {
		return tab.getTabName().hashCode();
	}

	@Override
	public String toString() {
		return tab.getTabLabel();
	}

}
