/*
 * Holds the two outputs of converting design-time action transitions: runtime state transitions
 * and applied actions. Both collections start as empty ArrayLists, so the getters return non-null
 * until a setter stores null. The getters return the live collections, so callers can add to them
 * directly.
 */
package com.belvodex.ipb.product.model.conversion;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ActionApplied;
import com.belvodex.ipb.components.domain.ActionStateTransition;

import java.util.ArrayList;
import java.util.Collection;

@Internal
public class ActionConversionResult {

	private Collection<ActionStateTransition> actionStateTransitions = new ArrayList<ActionStateTransition>();

	private Collection<ActionApplied> actions = new ArrayList<ActionApplied>();

	public Collection<ActionStateTransition> getActionStateTransitions() {
		return actionStateTransitions;
	}

	public void setActionStateTransitions(Collection<ActionStateTransition> actionStateTransitions) {
		this.actionStateTransitions = actionStateTransitions;
	}

	public Collection<ActionApplied> getActions() {
		return actions;
	}

	public void setActions(Collection<ActionApplied> actions) {
		this.actions = actions;
	}

}
