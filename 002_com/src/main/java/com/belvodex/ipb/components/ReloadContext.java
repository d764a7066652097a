package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.IEntityInfo;

/**
 * Mutable holder for the data model root. setRoot changes the root in place, without creating a
 * new context.
 */
@Internal
public class ReloadContext {

	/**
	 * The root of the data model.
	 */
	private IEntityInfo root;

	/**
	 * @param root
	 *            the root of the data model.
	 */
	public ReloadContext(IEntityInfo root) {
		this.root = root;
	}

	public IEntityInfo getRoot() {
		return root;
	}

	public void setRoot(IEntityInfo root) {
		this.root = root;
	}

}
