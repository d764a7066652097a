/*
 * Fixed set of four constants, annotated with CanInvoke.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum DataGatherButton {
	save, cancel, createQuoteVersion, all;
}
