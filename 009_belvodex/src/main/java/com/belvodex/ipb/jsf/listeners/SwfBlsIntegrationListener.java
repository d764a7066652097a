/*
 * Runs a business-validation step before the normal Spring Web Flow action handling, and skips
 * that handling when validation failed. The BLS delegate wraps a no-op listener. The evaluation
 * result it leaves in the request map under bls_evaluationResult is copied into the flow request
 * scope. The inherited chain, a FlowActionListener around the MyFaces ActionListenerImpl, runs
 * only when no failed result is found.
 */
package com.belvodex.ipb.jsf.listeners;

import com.belvodex.bls.jsf.listener.BlsActionListenerImpl;
import com.belvodex.bls.jsf.listener.EvaluationResultMetadata;
import com.belvodex.ipb.base.annotations.Internal;

import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

import org.apache.myfaces.application.ActionListenerImpl;
import org.springframework.faces.model.SelectionTrackingActionListener;
import org.springframework.faces.webflow.FlowActionListener;
import org.springframework.webflow.execution.RequestContext;
import org.springframework.webflow.execution.RequestContextHolder;

/**
 * Special Spring Web Flow action listener managing business validation errors.
 *
 */
@Internal
public class SwfBlsIntegrationListener extends SelectionTrackingActionListener {

    private BlsActionListenerImpl blsDelegate;

    public SwfBlsIntegrationListener() {
        super(new FlowActionListener(new ActionListenerImpl()));
        blsDelegate = new BlsActionListenerImpl(new DummyActionListener());
    }

    @Override
    public void processAction(ActionEvent event) throws AbortProcessingException {
        // This runs before the lookup below, which reads the evaluation result from the request
        // map after the delegate has handled the event.
        blsDelegate.processAction(event);
        FacesContext facesContext = FacesContext.getCurrentInstance();
        RequestContext flowContext = RequestContextHolder.getRequestContext();
        if (facesContext != null && facesContext.getExternalContext() != null && flowContext != null) {
            EvaluationResultMetadata result = (EvaluationResultMetadata) facesContext.getExternalContext()
                    .getRequestMap().get("bls_evaluationResult");
            flowContext.getRequestScope().put("bls_evaluationResult", result);
            // If the result is missing, or the Faces or flow context is absent, control falls
            // through and the action is processed normally.
            if (result != null && result.isValidationFailed()) {
                return;
            }
        }

        super.processAction(event);
    }

    @Internal
    static class DummyActionListener implements ActionListener {
        @Override
        public void processAction(ActionEvent actionEvent) throws AbortProcessingException {
        }
    }
}
