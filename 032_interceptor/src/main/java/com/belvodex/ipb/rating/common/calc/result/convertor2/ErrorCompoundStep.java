package com.belvodex.ipb.rating.common.calc.result.convertor2;

import org.openl.rules.calculation.result.convertor2.CompoundStep;

/**
 * The step tree a rating call returns when the rules failed: no steps, only the error message.
 */
public class ErrorCompoundStep extends CompoundStep {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
