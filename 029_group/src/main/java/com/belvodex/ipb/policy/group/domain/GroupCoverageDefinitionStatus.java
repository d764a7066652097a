/*
 * Whether a group coverage definition has been issued or not.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum GroupCoverageDefinitionStatus {
	ISSUED, NOT_ISSUED
}
