/*
 * Declares one per-user access check in three forms, returning a boolean, returning a
 * ResultStatus, or throwing SecurityValidationException, each keyed by an EntityName, whose only
 * constant is customer, and a string id.
 */
package com.belvodex.ipb.base.security;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.SecurityValidationException;

@CanInvoke
public interface EntityAccessibilityService {
	
	
	boolean isAccessibleForUser(EntityName entityName, final String id);
	
	ResultStatus validateAccessibleForUser(EntityName entityName, final String id);
	
	void checkAccessibleForUser(EntityName entityName, final String id) throws SecurityValidationException;
	
	@CanInvoke
	public enum EntityName {
		customer;
	}
	
}
