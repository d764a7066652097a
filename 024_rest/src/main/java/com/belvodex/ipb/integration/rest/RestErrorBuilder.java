/*
 * Turns any Throwable into a RestError, with subclasses supplying the fallback code and message
 * used whenever a value is missing or empty. A ProcessingException without a code and with exactly
 * one detail message becomes a single error built from that message. Any other ProcessingException
 * keeps its own code, looks up its text in the ProcessingErrors bundle, and gets one nested error
 * per detail message. All other throwables get only the defaults. In every path the stack trace is
 * added through RestUtils.fillStackTrace.
 */
package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.util.ResourceBundleUtils;

import org.apache.commons.lang3.StringUtils;

@Internal
public abstract class RestErrorBuilder {

    private static final String RESOURCE_NAME_PROCESSING = "META-INF/bundles/com/belvodex/ipb/integration/ProcessingErrors"; //$NON-NLS-1$


    public RestError buildRestError(Throwable ex) {
        RestError error = null;
        if (ex instanceof ProcessingException) {
            ProcessingException processingException = (ProcessingException) ex;
            boolean isDeprecatedProcExConstruction = processingException.getCode() == null;
            // The single-message shortcut applies only when the code is null and there is exactly
            // one detail message. With no code and zero or several messages, the else branch runs
            // with a null code, which becomes the default code.
            boolean isDeprecatedWithSingleDetailMessage = isDeprecatedProcExConstruction && processingException.getDetailedMessages().size() == 1;
            if (isDeprecatedWithSingleDetailMessage) {
                String errorCode = processingException.getDetailedMessages().get(0).getCode();
                String processingExMessage = processingException.getDetailedMessages().get(0).getMessage();
                error = new RestError(StringUtils.isNotEmpty(errorCode) ? errorCode : getDefaultErrorCode(),
                        StringUtils.isNotEmpty(processingExMessage) ? processingExMessage : getDefaultMessage(), processingException.getSeverity() != null ? processingException.getSeverity().toString(): null);
                RestUtils.fillStackTrace(ex, error);
                // The early return skips the fillStackTrace call at the end, so the stack trace is
                // filled exactly once here as well.
                return error;
            } else {
                String errorCode = processingException.getCode();
                // The bundle is keyed by the exception code, and the exception's own message is
                // passed as the third argument. If the resulting text is empty, getDefaultMessage
                // is used instead.
                String processingExMessage = ResourceBundleUtils.getString(RESOURCE_NAME_PROCESSING, errorCode, processingException.getMessage());
                error = new RestError(StringUtils.isNotEmpty(errorCode) ? errorCode : getDefaultErrorCode(),
                        StringUtils.isNotEmpty(processingExMessage) ? processingExMessage : getDefaultMessage(), processingException.getSeverity() != null ? processingException.getSeverity().toString(): null);
                fillProcessingExceptionMessages(processingException, error);
            }
        } else {
            error = new RestError(getDefaultErrorCode(), getDefaultMessage());
        }
        RestUtils.fillStackTrace(ex, error);
        return error;
    }

    /**
     * Appends one nested error per detail message, in list order, to the existing error list. Each
     * text is looked up by that message's code, and a null severity stays null instead of being
     * stringified.
     */
    public static void fillProcessingExceptionMessages(ProcessingException ex, RestError error) {
        for (Message errorMessage : ex.getDetailedMessages()) {
            RestError nestedError = new RestError(errorMessage.getCode(),
                ResourceBundleUtils.getString(RESOURCE_NAME_PROCESSING, errorMessage.getCode(), errorMessage.getMessage()), errorMessage.getSeverity() != null ? errorMessage.getSeverity().toString() : null);
            error.getErrors().add(nestedError);
        }
    }

    public abstract String getDefaultErrorCode();

    public abstract String getDefaultMessage();

}
