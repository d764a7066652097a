package com.belvodex.ipb.components.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Types of views
 */
@CanInvoke
public enum ViewType
{
	/**
	 * Data gather
	 */
	dataGather,
	/**
	 * Read only consolidated view
	 */
	consolidatedView, 
	/**
	 * Error view
	 */
	error
}
