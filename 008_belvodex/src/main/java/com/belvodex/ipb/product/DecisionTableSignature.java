/*
 * Describes a decision table by two strings: its type and its name.
 */
package com.belvodex.ipb.product;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface DecisionTableSignature {
	String getType();
	String getName();
}
