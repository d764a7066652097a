/*
 * Names of the parameters for filtering targets by relationship roles and for sorting by whether a
 * relationship exists.
 */
package com.belvodex.ipb.crm.domain.campaign;

import com.belvodex.ipb.base.annotations.Internal;

@Internal
public final class TargetRelationshipFilterConsants {

	public static final String TARGET_RELATIONSHIP_TYPES_FILTERING_PARAM = "targetRelationshipRoles";
	public static final String RELATIONSHIP_EXISTS_SORTING_PARAM = "relationshipExists";
}
