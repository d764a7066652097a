/*
 * Holds the before and after states of one reference name. Both states are wrapped with
 * StateImmutableDecoratorImpl.decorate, and the transition is derived from their instantiated
 * flags.
 */
package com.belvodex.ipb.policy.domain.components.management.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.components.management.Mutation;
import com.belvodex.ipb.policy.domain.components.management.State;

import org.springframework.util.Assert;

@Internal
public final class Change implements com.belvodex.ipb.policy.domain.components.management.Change {

	private final String referenceName;
	private final State stateFrom;
	private final State stateTo;

	private boolean hiddenForConfirmation;

	/**
	 * Assert.isTrue throws IllegalArgumentException when the two reference names differ; the name
	 * is read from stateFrom before the states are wrapped.
	 */
	public Change(State stateFrom, State stateTo) {
		Assert.isTrue(stateFrom.getReferenceName().equals(stateTo.getReferenceName()));
		this.referenceName = stateFrom.getReferenceName();
		this.stateFrom = StateImmutableDecoratorImpl.decorate(stateFrom);
		this.stateTo = StateImmutableDecoratorImpl.decorate(stateTo);
	}

	public Change(State stateFrom, State stateTo, boolean hiddenForConfirmation) {
		this(stateFrom, stateTo);
		this.hiddenForConfirmation = hiddenForConfirmation;
	}

	@Override
	public String getReferenceName() {
		return referenceName;
	}

	@Override
	public State getStateFrom() {
		return stateFrom;
	}

	@Override
	public State getStateTo() {
		return stateTo;
	}

	/**
	 * Returns null when both states share the same instantiated flag, even if mutability differs.
	 * Otherwise it returns INSTANTIATION when the target is instantiated, as in ELIMINATED_MUTABLE
	 * to INSTANTIATED_IMMUTABLE, and ELIMINATION when it is not.
	 */
	@Override
	public Mutation getTransition() {
		return stateFrom.getApplicability().isInstantiated() == stateTo.getApplicability().isInstantiated() ?
			null : stateTo.getApplicability().isInstantiated() ? Mutation.INSTANTIATION : Mutation.ELIMINATION
		;
	}

	@Override
	public boolean isHiddenForConfirmation() {
		return hiddenForConfirmation;
	}

}
