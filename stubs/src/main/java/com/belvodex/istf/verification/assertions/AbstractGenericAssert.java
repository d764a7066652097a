// Replacement (stand-in) for the outside istf test framework's AbstractGenericAssert: AssertJ's AbstractAssert.
package com.belvodex.istf.verification.assertions;

import org.assertj.core.api.AbstractAssert;

public abstract class AbstractGenericAssert<S extends AbstractGenericAssert<S, A>, A> extends AbstractAssert<S, A> {
    protected AbstractGenericAssert(A actual, Class<?> selfType) {
        super(actual, selfType);
    }

    public A getActual() {
        return actual;
    }

    public S getSelf() {
        return myself;
    }
}
