package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Available workspace types. Default is <b>tab</b>
 */
@CanInvoke
public enum WorkspaceType
{
	/**
	 * tab is the value a new WorkspaceConfiguration starts with.
	 */
	tab,
	wizard,
	tree,
	master_tree
}
