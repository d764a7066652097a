package com.belvodex.ipb.base.changetracking.graph;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Represents an exception occurred while traversing a graph.
 *
 */
@CanInvoke
public class WalkerException extends Exception {
	
	/**
	 * Wraps the underlying failure so its stack trace stays with it.
	 */
	public WalkerException(Throwable e) {
		super(e);
	}
	
	public WalkerException(String msg) {
		super(msg);
	}

}
