package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.components.domain.ActionDescriptor;
import com.belvodex.ipb.components.domain.ActionOutcome;
import com.belvodex.ipb.components.domain.IEntityInfo;

import java.util.Map;

/**
 * Component providing entity actions and related filtering functionality.
 */
@Internal
public interface EntityActions {

	/**
	 * Returns actions allowed for given root entity.
	 * 
	 * @return allowed actions by name
	 */
	Map<String, ActionDescriptor> getAllowedEntityActions(IEntityInfo rootEntityInfo);

	/**
	 * Handles given action for given root entity.
	 * 
	 * @return outcome of the action
	 */
	ActionOutcome handleAction(ActionDescriptor actionDescriptor, IEntityInfo rootEntityInfo);

	/**
	 * Validates given action for given root entity.
	 *  
	 * @return result of the validation
	 */
	ResultStatus validateAction(ActionDescriptor actionDescriptor, IEntityInfo rootEntityInfo);
}
