package com.belvodex.ipb.components.serialization.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Constants are mixed case, so valueOf needs exactly that spelling, for example "NoChange".
 */
@CanInvoke
public enum State {
	/**
	 * Instance/attribute is not changed
	 */
	NoChange,
	/**
	 * Instance was just created
	 */
	Created,
	/**
	 * Instance/attribute is updated.
	 */
	Updated,
	/**
	 * Instance was marked for removal
	 */
	Deleted;

}
