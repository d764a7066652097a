/*
 * Stand-in for the bls rules engine's EvaluationResultMetadata (the engine is not served by any
 * registry): the outcome of the business validation run before a JSF action.
 */
package com.belvodex.bls.jsf.listener;

import java.io.Serializable;

public class EvaluationResultMetadata implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean validationFailed;

    public EvaluationResultMetadata(boolean validationFailed) {
        this.validationFailed = validationFailed;
    }

    public boolean isValidationFailed() {
        return validationFailed;
    }
}
