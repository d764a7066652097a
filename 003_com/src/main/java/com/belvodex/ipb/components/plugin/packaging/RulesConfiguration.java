/*
 * Exposes the rule event names and the rule action names available to packaging as two separate
 * string collections.
 */
package com.belvodex.ipb.components.plugin.packaging;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;

/**
 * Configuration of rule events and actions.
 */
@CanExtend
@CanInvoke
public interface RulesConfiguration {
	
	public Collection<String> getEvents();
	
	public Collection<String> getActions();

}
