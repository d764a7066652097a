/*
 * Fixed set of four contribution kinds a value may take.
 */
package com.belvodex.ipb.policy.group.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ContributionType {
	NON_CONTRIBUTORY, CONTRIBUTORY, VOLUNTARY, MANDATORY
}
