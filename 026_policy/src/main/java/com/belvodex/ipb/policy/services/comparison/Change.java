/*
 * Serializable base for recorded differences, where each subclass names the node that changed and
 * the node above it.
 */
package com.belvodex.ipb.policy.services.comparison;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@CanInvoke
public abstract class Change implements Serializable {

	private static final long serialVersionUID = -46078111042136942L;

	public abstract Node getChangeNode();

	public abstract Node getParentNode();
}
