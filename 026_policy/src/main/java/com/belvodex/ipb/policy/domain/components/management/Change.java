/*
 * Read-only view of one reference's state before and after a change, plus the transition between
 * them.
 */
package com.belvodex.ipb.policy.domain.components.management;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public interface Change {

	String getReferenceName();

	State getStateFrom();

	State getStateTo();

	Mutation getTransition();

	boolean isHiddenForConfirmation();

}
