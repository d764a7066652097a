/*
 * Base for workspace-scoped expressions that prefixes the location label with the workspace name.
 */
package com.belvodex.ipb.product.expressions.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public abstract class WorkspaceScopeExpression extends AbstractExpression {
	protected WorkspaceConfiguration workspace;
	
	protected WorkspaceScopeExpression(WorkspaceConfiguration workspace, String location) {
		// For example, name Main and suffix ", Tab: X" give "Workspace: Main, Tab: X".
		super("Workspace: "+workspace.getWorkspaceName() + location);
		this.workspace  = workspace;
	}
}
