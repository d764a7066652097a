/*
 * Five states a submission can take; ordinals follow declaration order.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum SubmissionStatus {

	CREATED,
	PROPOSED,
	RATED,
	EXPIRED,
	REMOVED;

}
