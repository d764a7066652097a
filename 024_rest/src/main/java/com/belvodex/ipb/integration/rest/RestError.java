package com.belvodex.ipb.integration.rest;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a REST error response: a code, a message, optionally a severity and a stack trace,
 * and nested errors (one per detailed message). Written as JSON through its getters.
 */
@CanInvoke
public class RestError {

    private final String code;

    private final String message;

    private final String severity;

    private String stackTrace;

    private final List<RestError> errors = new ArrayList<RestError>();

    public RestError(String code, String message) {
        this(code, message, null);
    }

    public RestError(String code, String message, String severity) {
        this.code = code;
        this.message = message;
        this.severity = severity;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSeverity() {
        return severity;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public List<RestError> getErrors() {
        return errors;
    }

}
