/*
 * Direction of a change: a reference becoming instantiated or eliminated.
 */
package com.belvodex.ipb.policy.domain.components.management;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum Mutation {
	INSTANTIATION,
	ELIMINATION
}
