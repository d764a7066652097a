/*
 * Unchecked exception with a message and an optional cause, so callers need not declare it, unlike
 * WalkerException.
 */
package com.belvodex.ipb.base.changetracking.graph;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * General exception which occur within this module.
 *
 */
@CanInvoke
public class UnresolvablePathException extends RuntimeException {
	
	public UnresolvablePathException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public UnresolvablePathException(String msg) {
		super(msg);
	}
}
