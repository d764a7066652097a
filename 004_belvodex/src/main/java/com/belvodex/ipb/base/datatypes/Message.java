package com.belvodex.ipb.base.datatypes;

import java.io.Serializable;

/**
 * A message for the user or a caller: a code, the text, its severity and the context it refers to.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Severity {
        INFO, WARN, ERROR, FATAL
    }

    private String code;
    private String message;
    private Severity severity;
    private String context;

    public Message() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Severity getSeverity() {
        return severity;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
