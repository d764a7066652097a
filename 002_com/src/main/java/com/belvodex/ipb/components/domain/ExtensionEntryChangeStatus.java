package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Defines how a value at a given path in extension entry was changed.
 * 
 */
@CanInvoke
public enum ExtensionEntryChangeStatus {
	/** Used when paired values are same, no action is needed. */
	none, 
	/** Used when we want to track that a value has been added, but it has none - and thus has not been touched during compile. */
	added, 
	/** Used when paired values are different. */
	changed, 
	/** Used when we want to track that a value has been removed, but it might have had value on the base side - thus should be yet touched during compile. */
	removed;
}
