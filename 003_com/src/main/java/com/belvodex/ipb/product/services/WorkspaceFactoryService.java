/*
 * Declares factory methods that build workspace model objects from plain strings: actions, tabs,
 * component references by their id in the product, and named workspaces. It can also copy an
 * existing workspace under a new name and create a default workspace for an entity.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ActionApplied;
import com.belvodex.ipb.product.designtime.model.ComponentConfigurationReference;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.Tab;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;

@Internal
public interface WorkspaceFactoryService {

	ActionApplied createAction(String action);

	Tab createTab(String workspaceName);

	ComponentConfigurationReference createCmpRef(String idInProduct);

	WorkspaceConfiguration copyWorkspace(WorkspaceConfiguration sourceWorkspace, String name);

	WorkspaceConfiguration createWorkspace(String workspaceName);

	WorkspaceConfiguration createDefaultWorkspace(EntityConfiguration entity);

}
