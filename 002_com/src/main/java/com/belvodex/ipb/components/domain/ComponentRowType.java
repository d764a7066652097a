/*
 * The three row kinds that ComponentRowModel.getRowType can return.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ComponentRowType {
		header,
		row,
		footer,
}
