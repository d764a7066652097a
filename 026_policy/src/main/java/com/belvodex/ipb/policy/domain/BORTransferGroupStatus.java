/*
 * Lifecycle states of a transfer group, stored by name in BORTransferGroup.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum BORTransferGroupStatus {

	pending,
	completed,
	failed

}
