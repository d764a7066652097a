/*
 * Manages which components are assigned in an entity configuration's workspaces. It listens for
 * component connection events, unassigns components, renames references and finds the default
 * workspace.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.ComponentConnectionListener;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

import java.util.Collection;
import java.util.List;

@Internal
public interface WorkspaceManager extends ComponentConnectionListener {

	/**
	 * Bulk form that takes a collection; the single-component form is below.
	 */
	void unassignComponent(Collection<? extends ComponentConfiguration> component,
		EntityConfiguration entityCfg);

	void unassignComponent(final ComponentConfiguration ccfg, final EntityConfiguration entity);

	/**
	 * Unlike the other rename operations, this one returns a list of tabs to the caller.
	 */
	List<Tab> renameComponentReferenceName(String oldName, String newName, EntityConfiguration entityConfiguration);

	WorkspaceConfiguration getDefaultWorkspace(final EntityConfiguration e);

}
