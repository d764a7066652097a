/*
 * Names two flow navigation modes, REDIRECT and SUBFLOW, with no attached behaviour.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum FlowNavigationType {
	REDIRECT, SUBFLOW;
}
