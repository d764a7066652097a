/*
 * Holds the action and event string collections exactly as passed to the constructor. Later
 * changes by the caller to those collections show through the getters.
 */
package com.belvodex.ipb.product.packaging;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Collection;

@Internal
public class RulePackageConfiguration {
	private Collection<String> actions;
	private Collection<String> events;

	public RulePackageConfiguration(Collection<String> actions, Collection<String> events) {
		this.actions = actions;
		this.events = events;
	}

	public Collection<String> getActions() {
		return actions;
	}

	public Collection<String> getEvents() {
		return events;
	}
}
