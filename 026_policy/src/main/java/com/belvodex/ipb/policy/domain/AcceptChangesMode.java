/*
 * Three modes for accepting changes: auto, manual, or notDefined.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum AcceptChangesMode {
	auto,
	manual,
	notDefined;
}
