/*
 * StatusesProvider filled through setters that returns exactly the entity type and status list it
 * was given, with no defaults; both getters return null until set.
 */
package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.StatusDescriptor;
import com.belvodex.ipb.product.commons.EntityType;

import java.util.List;

@Internal
public class EnityStatusesProviderBaseImpl implements StatusesProvider {
	
	private EntityType entityType;
	private List<StatusDescriptor> statuses;
	
	@Override
	public List<StatusDescriptor> getStatuses() {
		// Returns the stored list reference itself, so a caller's later changes to that list show
		// through here.
		return statuses;
	}
	
	public void setStatuses(List<StatusDescriptor> statuses) {
		this.statuses = statuses;
	}
	@Override
	public EntityType getEntityType() {
		return entityType;
	}
	
	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}
	
}
