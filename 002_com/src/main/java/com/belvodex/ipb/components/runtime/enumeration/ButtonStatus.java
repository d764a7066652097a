/*
 * Two display states for a button: shown normally, or hidden.
 */
package com.belvodex.ipb.components.runtime.enumeration;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ButtonStatus {
	REGULAR,
	HIDDEN
}
