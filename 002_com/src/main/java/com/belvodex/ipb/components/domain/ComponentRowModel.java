/*
 * Row contract that supplies a row's kind and the configuration of its header component.
 */
package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanExtend;

@CanExtend
public interface ComponentRowModel {
	
	public ComponentRowType getRowType();
	public ComponentConfiguration getHeaderComponentConfiguration();
}
