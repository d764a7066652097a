/*
 * Enumerates the entity kinds that an ActionStateTransition refers to.
 */
package com.belvodex.ipb.product.designtime.model;

import com.belvodex.ipb.base.annotations.CanInvoke;

@CanInvoke
public enum ActionEntityType {
	/**
	 * Names are lowercase, so valueOf is case-sensitive and needs input such as "policy".
	 */
	quote, policy, endorsement, renewal, cancellation, reinstatement, producerchange, retro, addfromcancel, removecancelnotice, cancelnotice, claim, subrogation, evaluation, payment
}
