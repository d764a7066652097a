package com.belvodex.ipb.webflow;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Map;

/**
 * The exceptions that end on the common error page, each with the label of its way back (bean
 * exceptionFlowExecutionListener). The JSF exception handler (DefaultExceptionHandlerFactory) reads
 * them from the field processedException.
 */
@Internal
public class ExceptionFlowExecutionListener {

    private Map<Class<?>, String> processedException;

    public void setProcessedException(Map<Class<?>, String> processedException) {
        this.processedException = processedException;
    }
}
