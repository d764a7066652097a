/*
 * Runs after a rules service call returns, such as DeterminePolicyPremium, and turns the
 * SpreadsheetResult it returned into a CompoundStep tree by handing it to a RatingResultConverter.
 */
package com.belvodex.ipb.policy.preconfig.rating.cl.property;

import com.belvodex.ipb.policy.preconfig.rating.cl.result.RatingResultConverter;

import java.lang.reflect.Method;

import org.openl.rules.calc.SpreadsheetResult;
import org.openl.rules.calculation.result.convertor2.CompoundStep;
import org.openl.rules.ruleservice.core.interceptors.AbstractServiceMethodAfterReturningAdvice;

/**
 * Spreadsheet result converter.
 */
public class SpreadsheetResultConverter extends
        AbstractServiceMethodAfterReturningAdvice<CompoundStep> {
    /**
     * One converter per advice instance; its column configuration is built once and reused on
     * every call.
     */
    private RatingResultConverter conv = new RatingResultConverter();

    /** {@inheritDoc} */
    @Override
    public CompoundStep afterReturning(Method method, Object retValue, Object... parameters)
            throws Exception {
        // The return value must be a SpreadsheetResult, or the cast throws a ClassCastException.
        return conv.process((SpreadsheetResult) retValue);
    }
}
