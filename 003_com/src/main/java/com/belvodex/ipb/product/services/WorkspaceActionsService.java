/*
 * Declares how actions are attached to workspaces: a default action is built from product-scoped
 * action DTOs, available actions are found per entity and workspace, selected actions are assigned
 * across chosen workspaces, and assigned action names are read back.
 */
package com.belvodex.ipb.product.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.ActionApplied;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.WorkspaceConfiguration;
import com.belvodex.ipb.product.dto.WorkspaceActionDTO;

import java.util.List;

@Internal
public interface WorkspaceActionsService {

	ActionApplied createDefaultAction(List<WorkspaceActionDTO> productScopedActions);

	void assignSelectedActions(WorkspaceConfiguration workspace, List<WorkspaceConfiguration> selectedWorkspaces,
			List<WorkspaceActionDTO> selectedAvailableActions);

	List<WorkspaceActionDTO> findAvailableActions(EntityConfiguration entity, WorkspaceConfiguration workspace);

	List<String> getAssignedToActionsNames(WorkspaceConfiguration workspaceConfiguration);
}
