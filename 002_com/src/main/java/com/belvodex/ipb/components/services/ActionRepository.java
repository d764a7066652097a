package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;

/**
 * Internal api to access registered action handlers.
 */
@Internal
@Deprecated
public interface ActionRepository { 

	/**
	 * Returns action provider according action code.
	 * @param actionCode
	 * @return provider instance
	 */
	ActionProvider getActionProvider(String actionCode);
}
