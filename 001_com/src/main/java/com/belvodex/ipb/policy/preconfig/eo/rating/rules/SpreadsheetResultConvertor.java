/*
 * Runs after each service call and turns the engine's raw return value into a CompoundStep tree by
 * delegating to RatingResultConvertor.
 */
package com.belvodex.ipb.policy.preconfig.eo.rating.rules;

import com.belvodex.ipb.policy.preconfig.eo.rating.rules.result.RatingResultConvertor;

import java.lang.reflect.Method;

import org.openl.rules.calc.SpreadsheetResult;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterReturningAdvice;

public class SpreadsheetResultConvertor extends AbstractServiceMethodAfterReturningAdvice<CompoundStep> {

    /**
     * One converter per advice instance: its configuration is built once in its constructor and
     * reused for every call.
     */
    private RatingResultConvertor conv = new RatingResultConvertor();

    @Override
    public CompoundStep afterReturning(Method method,
                                       Object result,
                                       Object... params) throws Exception {
        // Assumes the returned value is a SpreadsheetResult; any other type fails the cast with a
        // ClassCastException.
        return conv.process((SpreadsheetResult) result);
    }

}
