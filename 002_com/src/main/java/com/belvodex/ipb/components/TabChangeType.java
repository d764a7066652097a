/*
 * Names four kinds of tab change; the enum carries no behaviour of its own.
 */
package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum TabChangeType {
	initial, next, back, change
}
