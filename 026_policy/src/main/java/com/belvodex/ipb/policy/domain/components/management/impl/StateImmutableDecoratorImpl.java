/*
 * Read-only view over a State: getters forward to the wrapped object, and every setter throws
 * IllegalStateException without touching it. The constructor is private, so instances come only
 * from the static decorate factories.
 */
package com.belvodex.ipb.policy.domain.components.management.impl;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.policy.domain.components.management.Applicability;

import java.util.Collection;
import java.util.LinkedList;

@CanInvoke
public class StateImmutableDecoratorImpl
implements com.belvodex.ipb.policy.domain.components.management.State
{

    /**
     * Held by reference, not copied, so changes made through the original object stay visible
     * through this view.
     */
    protected final com.belvodex.ipb.policy.domain.components.management.State decorated;

    private StateImmutableDecoratorImpl(com.belvodex.ipb.policy.domain.components.management.State decorated) {
        this.decorated = decorated;
    }

    @Override
    public String getReferenceName() {
        return decorated.getReferenceName();
    }

    @Override
    public void setReferenceName(String referenceName) {
        // The exception carries no message, so callers learn only its type.
        throw new IllegalStateException();
    }

    @Override
    public Applicability getApplicability() {
        return decorated.getApplicability();
    }

    @Override
    public void setApplicability(Applicability applicability) {
        throw new IllegalStateException();
    }

    @Override
    public Applicability getInitialApplicability() {
        return decorated.getInitialApplicability();
    }

    @Override
    public void setInitialApplicability(Applicability initialApplicability) {
        throw new IllegalStateException();
    }

    public static StateImmutableDecoratorImpl decorate(com.belvodex.ipb.policy.domain.components.management.State toDecorate) {
        return new StateImmutableDecoratorImpl(toDecorate);
    }

    /**
     * Builds a new list the caller owns, wrapping elements in iteration order; empty input gives
     * an empty list. A null collection fails in the loop, while a null element is wrapped and
     * fails only when a getter is called. The parameter is not a wildcard type, so a Collection of
     * a subtype cannot be passed directly.
     */
    public static Collection<StateImmutableDecoratorImpl> decorate(Collection<com.belvodex.ipb.policy.domain.components.management.State> toDecorate) {
        Collection<StateImmutableDecoratorImpl> decorated = new LinkedList<StateImmutableDecoratorImpl>();
        for (com.belvodex.ipb.policy.domain.components.management.State state : toDecorate) {
            decorated.add(decorate(state));
        }
        return decorated;
    }
}
