/*
 * The two ConnectionPoint types, which are persisted by name.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ConnectionPointType {
	Single,
	Multiple
}
