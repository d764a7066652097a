/*
 * Stand-in for the bls rules engine's JSF action listener (the engine is not served by any
 * registry). It holds no rules: the business validation of an action fails when the request
 * already carries an error message, the result is left in the request map under
 * "bls_evaluationResult", and only an action that passes goes on to the next listener.
 */
package com.belvodex.bls.jsf.listener;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

public class BlsActionListenerImpl implements ActionListener {

    public static final String EVALUATION_RESULT = "bls_evaluationResult";

    private final ActionListener next;

    public BlsActionListenerImpl(ActionListener next) {
        this.next = next;
    }

    @Override
    public void processAction(ActionEvent event) throws AbortProcessingException {
        FacesContext context = FacesContext.getCurrentInstance();
        FacesMessage.Severity max = context.getMaximumSeverity();
        EvaluationResultMetadata result = new EvaluationResultMetadata(
                max != null && max.compareTo(FacesMessage.SEVERITY_ERROR) >= 0);
        context.getExternalContext().getRequestMap().put(EVALUATION_RESULT, result);
        if (!result.isValidationFailed()) {
            next.processAction(event);
        }
    }
}
